/*
 * Immutable event carrying a single string tag fixed at construction.
 */
package com.garribex.chat.bean;

public class EventNotifyByTag {
    public final String tag;

    public EventNotifyByTag(String tag) {
        this.tag = tag;
    }
}
