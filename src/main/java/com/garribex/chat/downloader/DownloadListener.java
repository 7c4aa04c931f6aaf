package com.garribex.chat.downloader;

import android.view.View;

/**
 * Each callback carries the suffix and view; only onComplete gets a local string.
 */
public interface DownloadListener {
    void onStarted(String suffix, View view);

    void onCancelled(String suffix, View view);

    void onComplete(String suffix, String local, View view);

    void onFailed(String suffix, FailReason failReason, View view);
}
