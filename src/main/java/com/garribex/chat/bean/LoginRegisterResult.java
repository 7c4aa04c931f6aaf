/*
 * Fastjson fills this from the server's answer by matching JSON keys to the fields through the
 * setters. A key the answer leaves out keeps its Java default: null for the strings and Settings,
 * 0 for the two ints.
 */
package com.garribex.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The server's answer to a login or a registration.
 */
public class LoginRegisterResult {
    private String userId;
    private String nickName;
    /**
     * Fastjson maps the JSON key access_token to this field; without the annotation it would look
     * for a key named accessToken and leave this null.
     */
    @JSONField(name = "access_token")
    private String accessToken;
    // 1 once a payment password is set
    private int payPassword;
    private int isupdate;
    /**
     * A nested object, parsed into the static Settings class below; it stays null when the answer
     * has no settings key.
     */
    private Settings settings;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(int payPassword) {
        this.payPassword = payPassword;
    }

    public int getIsupdate() {
        return isupdate;
    }

    public void setIsupdate(int isupdate) {
        this.isupdate = isupdate;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    /**
     * The user's privacy settings.
     */
    public static class Settings {
    }
}
