package com.cydatro.config.user.bean;

/**
 * The QQ profile that ShareSDK exports after a QQ login.
 */
public class QQLoginInfo {

    private String nickname;
    private String userID;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
