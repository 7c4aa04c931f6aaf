package com.garribex.chat.xmpp;

import com.garribex.chat.bean.message.ChatMessage;
import com.garribex.chat.xmpp.listener.ChatMessageListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM's listeners: screens add themselves, and the connection hands each new message and send state to
 * all of them.
 */
public class ListenerManager {
    private static final ListenerManager INSTANCE = new ListenerManager();
    private final List<ChatMessageListener> mChatMessageListeners = new ArrayList<>();

    public static ListenerManager getInstance() {
        return INSTANCE;
    }

    public void addChatMessageListener(ChatMessageListener listener) {
        if (!mChatMessageListeners.contains(listener)) {
            mChatMessageListeners.add(listener);
        }
    }

    public void removeChatMessageListener(ChatMessageListener listener) {
        mChatMessageListeners.remove(listener);
    }

    /**
     * @return true when a listener has shown the message
     */
    public boolean notifyNewMessage(String fromUserId, ChatMessage message, boolean isGroupMsg) {
        boolean shown = false;
        for (ChatMessageListener listener : new ArrayList<>(mChatMessageListeners)) {
            shown |= listener.onNewMessage(fromUserId, message, isGroupMsg);
        }
        return shown;
    }

    public void notifyMessageSendStateChange(int messageState, String msgId) {
        for (ChatMessageListener listener : new ArrayList<>(mChatMessageListeners)) {
            listener.onMessageSendStateChange(messageState, msgId);
        }
    }
}
