package unnamed;

/**
 * Answer of a wallet server call: onSuccess with the result code and the data, or onFailure.
 */
public interface WalletCallback<T> {

    void onSuccess(String code, T data);

    void onFailure(ApiError error);
}
