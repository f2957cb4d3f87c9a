/*
 * Mutable bean for a user's uid, nickname, avatar, gender and grade; FollowUserModel and
 * ProfileModel extend it, and ProfileModel.from fills it through these setters.
 */
package com.ixdevex.uplive.model.user;

/**
 * A user as lists and notices show them: uid, nickname, avatar, gender and grade.
 */
public class BaseUserModel {

    /**
     * The uid defaults to 0 until setUid is called; the string fields start as null, not empty,
     * and the int fields start at 0.
     */
    private long uid;
    private String username;
    private String avatar;
    private int gender;
    private int grade;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
