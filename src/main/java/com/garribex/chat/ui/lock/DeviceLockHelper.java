/*
 * Writes null under the "deviceLockPassword" preference through PreferenceUtils, using the
 * application context, so no screen is needed.
 */
package com.garribex.chat.ui.lock;

import com.garribex.chat.MyApplication;
import com.garribex.chat.util.PreferenceUtils;

/**
 * The app-lock password of this device.
 */
public class DeviceLockHelper {

    public static void clearPassword() {
        PreferenceUtils.putString(MyApplication.getContext(), "deviceLockPassword", null);
    }
}
