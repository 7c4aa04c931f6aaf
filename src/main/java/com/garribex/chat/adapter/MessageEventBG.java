package com.garribex.chat.adapter;

/**
 * Event carrying a single boolean flag, fixed at construction.
 */
public class MessageEventBG {

    public final boolean flag;

    public MessageEventBG(boolean flag) {
        this.flag = flag;
    }
}
