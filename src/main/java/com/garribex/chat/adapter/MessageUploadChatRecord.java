package com.garribex.chat.adapter;

/**
 * Event carrying chatIds as one string. The field is public and not final.
 */
public class MessageUploadChatRecord {
    public String chatIds;

    public MessageUploadChatRecord(String chatIds) {
        this.chatIds = chatIds;
    }
}
