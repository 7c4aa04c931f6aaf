/*
 * Reads the ANDROID_ID entry of Settings.Secure through the Context's content resolver.
 */
package com.garribex.chat.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfoUtil {

    public static String getDeviceId(Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
