package com.garribex.chat.call;

/**
 * Event: this user ends a call, to be told to the peer by an IM message of the given type (113: cancelled
 * before an answer, 114: hung up after timeLen seconds).
 */
public class MessageEventCancelOrHangUp {
    public final int type;
    public final String toUserId;
    public final String content;
    public final int timeLen;

    public MessageEventCancelOrHangUp(int type, String toUserId, String content, int timeLen) {
        this.type = type;
        this.toUserId = toUserId;
        this.content = content;
        this.timeLen = timeLen;
    }
}
