package com.garribex.chat.db.dao.login;

/**
 * onFinish carries back a phone string and nothing else.
 */
public interface TimerListener {
    void onFinish(String phone);
}
