package unnamed;

/**
 * 回调接口，用于回调选择的uid
 */
public interface UidCallback {
    /**
     * 选择了user资料后返回uid
     */
    void onUserIdSelected(long uid);
}
