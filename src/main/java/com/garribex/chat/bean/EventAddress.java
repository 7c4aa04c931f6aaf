/*
 * Event object whose only state, an int type, is fixed once in the constructor.
 */
package com.garribex.chat.bean;

/**
 * 收货地址已保存的通知事件
 */
public class EventAddress {
    private final int type;

    public EventAddress(int type) {
        this.type = type;
    }
}
