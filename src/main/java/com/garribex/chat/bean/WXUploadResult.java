package com.garribex.chat.bean;

/**
 * The server's answer to a WeChat payment request; only its presence is read.
 */
public class WXUploadResult {
}
