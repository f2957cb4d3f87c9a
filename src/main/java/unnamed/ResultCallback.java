/*
 * Callback for an ApiResponse, with a variant that carries an extra message.
 */
package unnamed;

public interface ResultCallback<T>
{
    void onResult(ApiResponse<T> response);

    void onResultWithMessage(ApiResponse<T> response, String responseMessage);
}
