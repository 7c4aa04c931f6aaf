/*
 * Immutable event carrying one room jid string fixed at construction.
 */
package com.garribex.chat.bean;

public class EventXMPPJoinGroupFailed {
    public final String roomJId;

    public EventXMPPJoinGroupFailed(String roomJId) {
        this.roomJId = roomJId;
    }
}
