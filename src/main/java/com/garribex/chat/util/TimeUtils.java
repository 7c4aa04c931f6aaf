package com.garribex.chat.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Now, in seconds.
     */
    public static long time_current_time() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Now, in seconds, as messages carry it.
     */
    public static long sk_time_current_time() {
        return time_current_time();
    }

    /**
     * A length of time in milliseconds as HH:mm:ss.
     */
    public static String getDateFormatLong(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
