package com.garribex.chat.adapter;

/**
 * Event carrying one int number, fixed at construction.
 */
public class MessageEventHongdian {

    public final int number;

    public MessageEventHongdian(int number) {
        this.number = number;
    }
}
