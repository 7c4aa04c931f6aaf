package com.garribex.chat.xmpp.util;

import com.garribex.chat.bean.message.ChatMessage;
import com.garribex.chat.xmpp.XmppConnectionImpl;

public class ImHelper {

    /**
     * Sends the message to the user through the IM; its send state comes to the chat message listeners.
     */
    public static void sendChatMessage(String toUserId, ChatMessage chatMessage) {
        XmppConnectionImpl.getInstance().sendMessage(toUserId, chatMessage);
    }
}
