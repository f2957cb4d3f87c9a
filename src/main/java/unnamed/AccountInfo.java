/*
 * Holds one account's identifiers and tokens as five public fields. Four of them also have getter
 * and setter pairs, which read and write those same fields, so code may use either path.
 */
package unnamed;

public class AccountInfo {

    public String openId;
    public String refreshToken;
    public String accessToken;
    public String unionId;
    /**
     * Unlike the other four fields, id has no accessor and is reached only through the public
     * field.
     */
    public String id;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

}
