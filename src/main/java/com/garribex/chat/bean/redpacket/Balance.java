package com.garribex.chat.bean.redpacket;

/**
 * The user's wallet balance as the server sends it.
 */
public class Balance {
    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
