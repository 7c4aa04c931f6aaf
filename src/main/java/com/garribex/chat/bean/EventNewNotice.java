/*
 * Read-only event built from a group notice and its message.
 */
package com.garribex.chat.bean;

import com.garribex.chat.bean.message.ChatMessage;
import com.garribex.chat.bean.message.MucRoom;

public class EventNewNotice {

    private String text;
    private String roomJid;

    /**
     * Copies the notice text and takes the room jid from the message's object id, so a null notice
     * or message throws here.
     */
    public EventNewNotice(MucRoom.Notice notice, ChatMessage message) {

        this.text = notice.getText();
        this.roomJid = message.getObjectId();


    }

    public String getText() {
        return text;
    }

    public String getRoomJid() {
        return roomJid;
    }
}
