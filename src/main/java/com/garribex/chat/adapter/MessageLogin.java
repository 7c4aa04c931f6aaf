package com.garribex.chat.adapter;

/**
 * Event with no payload; its type alone is the signal.
 */
public class MessageLogin {

    public MessageLogin() {
    }
}
