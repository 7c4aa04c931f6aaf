package com.garribex.chat.bean;

/**
 * An event on the bus, told apart by its type (1011: the user's data changed).
 */
public class EventBusMsg {
    private int messageType;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
