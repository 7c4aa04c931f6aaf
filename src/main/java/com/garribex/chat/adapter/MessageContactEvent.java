package com.garribex.chat.adapter;

/**
 * Event carrying one string message, fixed at construction.
 */
public class MessageContactEvent {
    public final String message;

    public MessageContactEvent(String message) {
        this.message = message;
    }
}
