package com.ixdevex.uplive.model.user;

/**
 * A user in a follow, fan or search list: adds the signature, the marks of official and quality
 * accounts and the UpLive code (empty until the user sets one).
 */
public class FollowUserModel extends BaseUserModel {

    private String signature;
    private int officialAuth;
    private int qualityAuth;
    private String upliveCode;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getOfficialAuth() {
        return officialAuth;
    }

    public void setOfficialAuth(int officialAuth) {
        this.officialAuth = officialAuth;
    }

    public int getQualityAuth() {
        return qualityAuth;
    }

    public void setQualityAuth(int qualityAuth) {
        this.qualityAuth = qualityAuth;
    }

    public String getUpliveCode() {
        return upliveCode;
    }

    public void setUpliveCode(String upliveCode) {
        this.upliveCode = upliveCode;
    }
}
