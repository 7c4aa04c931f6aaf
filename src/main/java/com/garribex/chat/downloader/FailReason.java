package com.garribex.chat.downloader;

/**
 * Why a download failed, as handed to {@link DownloadListener#onFailed}.
 */
public class FailReason {
}
