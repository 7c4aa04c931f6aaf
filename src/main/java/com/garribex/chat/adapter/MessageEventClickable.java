package com.garribex.chat.adapter;

import com.garribex.chat.bean.message.ChatMessage;

/**
 * Event wrapping a ChatMessage, exposed through the field named event.
 */
public class MessageEventClickable {

    public final ChatMessage event;

    public MessageEventClickable(ChatMessage message) {
        this.event = message;
    }
}
