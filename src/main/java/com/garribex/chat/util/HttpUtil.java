/*
 * Reports whether the active network is a connected mobile or Wi-Fi link; other types, such as
 * Ethernet, give false.
 */
package com.garribex.chat.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class HttpUtil {

    /**
     * True when the active network is mobile data or Wi-Fi, and connected.
     */
    public static boolean isGprsOrWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no active network, so it is tested before use.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_MOBILE || info.getType() == ConnectivityManager.TYPE_WIFI);
    }
}
