/*
 * Immutable event object carrying one boolean flag set at construction.
 */
package com.garribex.chat.bean;

public class EventAvatarUploadSuccess {
    public final boolean event;

    public EventAvatarUploadSuccess(boolean event) {
        this.event = event;
    }
}
