/*
 * Plain bean for one VIP user's stored row, which DaoSession maps to VipUserInfoDao. The
 * no-argument constructor and the setters let a row be filled field by field, and the full
 * constructor sets all seven fields at once.
 */
package com.ixdevex.uplive.chat.model;

/**
 * A VIP user's details, kept by uid (m1 to m5 as the server gives them).
 */
public class VipUserInfo {

    /**
     * Boxed Long, so id and uid can be null while unset.
     */
    private Long id;
    private Long uid;
    private String m1;
    private String m2;
    private String m3;
    private String m4;
    private String m5;

    public VipUserInfo() {
    }

    /**
     * Arguments follow the field order: id, uid, then m1 to m5.
     */
    public VipUserInfo(Long id, Long uid, String m1, String m2, String m3, String m4, String m5) {
        this.id = id;
        this.uid = uid;
        this.m1 = m1;
        this.m2 = m2;
        this.m3 = m3;
        this.m4 = m4;
        this.m5 = m5;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getM1() {
        return m1;
    }

    public void setM1(String m1) {
        this.m1 = m1;
    }

    public String getM2() {
        return m2;
    }

    public void setM2(String m2) {
        this.m2 = m2;
    }

    public String getM3() {
        return m3;
    }

    public void setM3(String m3) {
        this.m3 = m3;
    }

    public String getM4() {
        return m4;
    }

    public void setM4(String m4) {
        this.m4 = m4;
    }

    public String getM5() {
        return m5;
    }

    public void setM5(String m5) {
        this.m5 = m5;
    }
}
