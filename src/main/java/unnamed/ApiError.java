package unnamed;

/**
 * A failed wallet call: the server's error code and message (read from its JSON error body).
 */
public class ApiError {

    private String code;
    private String msg;

    public ApiError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
