package com.garribex.chat.call;

/**
 * Event of the call's preview; it carries nothing.
 */
public class MessageEventSipPreview {
}
