package com.garribex.chat.bean;

/**
 * 购买成功后的通知事件
 */
public class EventPaySuccess {
}
