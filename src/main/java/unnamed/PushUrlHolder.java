/*
 * Keeps the latest push URL, decoded from protobuf bytes by ByteUtil and logged under the
 * reconnect tag on each update.
 */
package unnamed;

import com.google.protobuf.ByteString;

public class PushUrlHolder {
    private String pushUrl;

    public String getPushUrl() {
        return pushUrl;
    }

    /**
     * A null argument throws NullPointerException at toByteArray, before pushUrl changes.
     */
    public void updatePushUrl(ByteString pushUrlBytes) {
        pushUrl = ByteUtil.decode(pushUrlBytes.toByteArray());
        ErrorLogger.log("reconnect", "get new push url = " + pushUrl);
    }
}
