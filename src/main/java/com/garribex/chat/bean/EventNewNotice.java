package com.garribex.chat.bean;

import com.garribex.chat.bean.message.ChatMessage;
import com.garribex.chat.bean.message.MucRoom;

public class EventNewNotice {

    private String text;
    private String roomJid;

    /**
     * Takes the notice text and the message's object id as room JID; passing null for either
     * argument throws.
     */
    public EventNewNotice(MucRoom.Notice filed, ChatMessage object) {

        this.text = filed.getText();
        this.roomJid = object.getObjectId();


    }

    public String getText() {
        return text;
    }

    public String getRoomJid() {
        return roomJid;
    }
}
