package com.garribex.chat.adapter;

/**
 * Event carrying a url string, fixed at construction.
 */
public class MessageEventRequert {
    public final String url;

    public MessageEventRequert(String url) {
        this.url = url;
    }
}
