/*
 * Mutable holder of four string fields with plain getters and setters and no logic of its own.
 * Every field starts null until a setter runs, and nothing here checks the values, so a null or
 * empty string passes through unchanged.
 */
package com.garribex.chat.bean;

/**
 * An account logged in on this device, as the switch-account list keeps it.
 */
public class AccountInfo {
    private String userId;
    private String password;
    private String account;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
