package com.garribex.chat.xmpp.listener;

import com.garribex.chat.bean.message.ChatMessage;

/**
 * Told of the IM's messages (see {@link com.garribex.chat.xmpp.ListenerManager}), on the main thread.
 */
public interface ChatMessageListener {
    int MESSAGE_SEND_SUCCESS = 1;
    int MESSAGE_SEND_FAILED = 2;

    /**
     * A message this user sent (by its packetId) reached the server, or failed to.
     */
    void onMessageSendStateChange(int messageState, String msgId);

    /**
     * A new message to this user; true when the listener has shown it to the user, so it is not unread.
     */
    boolean onNewMessage(String fromUserId, ChatMessage message, boolean isGroupMsg);
}
