/*
 * Empty marker class whose instances carry no data, only their type.
 */
package com.garribex.chat.bean;

public class EventJump {
}
