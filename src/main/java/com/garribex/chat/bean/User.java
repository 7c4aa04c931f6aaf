/*
 * Mutable holder of the user fields with getters and setters and no logic. Every field is null or
 * 0.0 until set. score and balance are doubles, so a sum such as 0.1 + 0.2 comes to
 * 0.30000000000000004; round or format it before showing it.
 */
package com.garribex.chat.bean;

/**
 * A user as the server sends it; the logged-in user also keeps the account and password it logged in with.
 */
public class User {
    private String userId;
    private String nickName;
    private String telephone;
    private String account;
    private String password;
    /**
     * Kept as a double, like balance below, so the same rounding applies to both.
     */
    private double score;
    private double balance;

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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
