package com.ixdevex.uplive.chat.model;

/**
 * A user who serves VIP customers, kept by uid.
 */
public class VipServiceUser {

    private Long uid;

    public VipServiceUser() {
    }

    public VipServiceUser(Long uid) {
        this.uid = uid;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
