/*
 * Holds a signed-in user's session fields as strings, set one by one from a login or registration
 * answer.
 */
package com.torroria.usercenter.model;

/**
 * The session a login or registration leaves: user id, phone, user type, unread messages, time of
 * registration and token, saved to the preferences.
 */
public class UseSaveComBean {
    private String id;
    private String tel;
    private String useState;
    /**
     * The unread message count, kept as text as the answers give it.
     */
    private String msgCount;
    /**
     * The user type as text, taken from the answers' usertype field.
     */
    private String userType;
    private String registerTime;
    /**
     * The session token; the SMS code login answer (LoginResult) carries none, while the one-key
     * and registration answers do.
     */
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUseState() {
        return useState;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
