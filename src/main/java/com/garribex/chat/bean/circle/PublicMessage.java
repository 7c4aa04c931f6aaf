package com.garribex.chat.bean.circle;

/**
 * A public (circle) message, as the adapters' click listeners carry it; the tree reads none of its members.
 */
public class PublicMessage {
}
