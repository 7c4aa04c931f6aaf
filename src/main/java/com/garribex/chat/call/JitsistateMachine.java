package com.garribex.chat.call;

/**
 * The call state of the app: whether a call is connected.
 */
public class JitsistateMachine {
    public static boolean isInCalling;
}
