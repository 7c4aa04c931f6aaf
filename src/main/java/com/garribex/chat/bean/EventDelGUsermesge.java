/*
 * Mutable event holder pairing an owner id and room jid with a chat message, exposed through
 * getters and setters.
 */
package com.garribex.chat.bean;

import com.garribex.chat.bean.message.ChatMessage;

public class EventDelGUsermesge {
    private String ownerId;
    private String roomJid;
    private ChatMessage message;

    public ChatMessage getObject() {
        return object;
    }

    public void setObject(ChatMessage object) {
        this.object = object;
    }

    /**
     * Set by the constructor or setObject, and independent of message once either setter is
     * called.
     */
    private ChatMessage object;


    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getRoomJid() {
        return roomJid;
    }

    public void setRoomJid(String roomJid) {
        this.roomJid = roomJid;
    }

    public ChatMessage getMessage() {
        return message;
    }

    public void setMessage(ChatMessage message) {
        this.message = message;
    }

    /**
     * The one message argument is stored in both message and object, so both getters return it
     * until a setter replaces one.
     */
    public EventDelGUsermesge(String ownerId, String roomJid, ChatMessage object) {
        this.message = object;
        this.ownerId = ownerId;
        this.roomJid = roomJid;
        this.object= object;

    }
}
