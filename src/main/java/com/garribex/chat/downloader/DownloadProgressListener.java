package com.garribex.chat.downloader;

import android.view.View;

/**
 * Progress arrives as a count out of total, not a percentage.
 */
public interface DownloadProgressListener {
    void onProgressUpdate(String suffix, View view, int progress, int total);
}
