/*
 * Serializable bean of three public strings: normal, vip and function.
 */
package com.garribex.chat.bean;

import java.io.Serializable;

public class VipConfigBean implements Serializable {
    public String normal;
    public String vip;
    public String function;
}
