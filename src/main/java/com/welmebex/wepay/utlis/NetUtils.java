package com.welmebex.wepay.utlis;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's network identity that the wallet sends when it is opened.
 */
public class NetUtils {
    /** The device's first IPv4 address off the loopback, else the loopback's. */
    public static String getNetIp() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interface to read: the loopback stands
        }
        return "127.0.0.1";
    }

    /** The Wi-Fi interface's hardware address, or Android's placeholder where it is hidden. */
    public static String getMacAddress(Context context) {
        try {
            NetworkInterface face = NetworkInterface.getByName("wlan0");
            byte[] mac = face == null ? null : face.getHardwareAddress();
            if (mac != null) {
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b));
                }
                return text.toString();
            }
        } catch (Exception e) {
            // hidden: the placeholder stands
        }
        return "02:00:00:00:00:00";
    }
}
