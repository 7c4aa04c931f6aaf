/*
 * Keeps one progress dialog in a static field. It is shown as not cancelable, and it is taken down
 * by a dismissal posted to the main looper.
 */
package com.garribex.chat.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garribex.chat.R;

/**
 * The one shared progress dialog; dismissing is safe from any thread and when none shows.
 */
public class DialogHelper {
    private static ProgressDialog mProgressDialog;

    public static void showDefaulteMessageProgressDialog(Context context) {
        showMessageProgressDialog(context, context.getString(R.string.please_wait));
    }

    public static void showMessageProgressDialog(Context context, String message) {
        dismissProgressDialog();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(message);
        // Back presses and outside touches leave it up until dismissProgressDialog runs.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public static void dismissProgressDialog() {
        // The dismissal runs later on the main thread, not at the call, so callers on any thread
        // can use it. It also clears the field when nothing is showing.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                try {
                    mProgressDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // its window has gone with its screen
                }
            }
            mProgressDialog = null;
        });
    }
}
