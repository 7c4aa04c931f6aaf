/*
 * Shows short toast messages on the handler's thread. One shared Toast is reused, and any long
 * toast is cancelled first; cancel dismisses both and clears them.
 */
package com.solvelia.jpush;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;
    private static Toast longToast;

    public static void showToast(Handler handler, final Context context, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (longToast != null) {
                    longToast.cancel();
                }
                // The first call's context creates the toast; later calls only replace its text.
                if (toast == null) {
                    toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(message);
                }
                toast.show();
            }
        });
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            // Nulling forces the next showToast to build a fresh toast.
            toast = null;
        }
        if (longToast != null) {
            longToast.cancel();
            longToast = null;
        }
    }
}
