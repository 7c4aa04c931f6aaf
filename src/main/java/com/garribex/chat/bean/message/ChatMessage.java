/*
 * Mutable holder of one message with getters and setters and no logic. A sender fills it field by
 * field, as CallManager does when it builds an ended-call message before saving and sending it.
 */
package com.garribex.chat.bean.message;

/**
 * One IM message. type tells what it is (e.g. 110 call invite, 112 answer, 113 hang-up); timeSend is in
 * seconds; isMySend marks a message the logged-in user sent; timeLen is an ended call's length in seconds.
 */
public class ChatMessage {
    private int type;
    private String content;
    private String fromUserId;
    private String fromUserName;
    private String toUserId;
    /**
     * CallManager fills this with a random UUID without its dashes, a 32-character hex string that
     * tells one message apart from another.
     */
    private String packetId;
    private String filePath;
    private String objectId;
    /**
     * CallManager sets this from TimeUtils when it builds an ended-call message.
     */
    private long timeSend;
    /**
     * Stays 0 unless set, as on every message that is not an ended call.
     */
    private int timeLen;
    private boolean isMySend;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public long getTimeSend() {
        return timeSend;
    }

    public void setTimeSend(long timeSend) {
        this.timeSend = timeSend;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public boolean isMySend() {
        return isMySend;
    }

    /**
     * Named setMySend, with the getter isMySend, so a bean-style mapper sees the property as
     * mySend rather than isMySend.
     */
    public void setMySend(boolean isMySend) {
        this.isMySend = isMySend;
    }
}
