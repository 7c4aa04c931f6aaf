package com.garribex.chat.call;

import com.garribex.chat.bean.message.ChatMessage;

/**
 * Event: a hang-up or cancel message came from the IM.
 */
public class MessageHangUpPhone {
    public final ChatMessage chatMessage;

    public MessageHangUpPhone(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }
}
