package com.garribex.chat.util;

public class CommonalityTools {

    /**
     * True when the text is made of digits only; registration refuses such a username.
     */
    public static boolean isAllDigits(String text) {
        return text.matches("[0-9]+");
    }
}
