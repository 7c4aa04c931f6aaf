/*
 * Stand-in for the xuanhttplibrary HTTP client: the server's answer envelope (resultCode 1 = success).
 */
package com.xuan.xuanhttplibrary.okhttp.result;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class Result {
    public static final int CODE_SUCCESS = 1;

    private int resultCode;
    private String resultMsg;

    /**
     * True for a successful answer; otherwise toasts the server's message (on the main thread, so any thread may
     * ask) and returns false.
     */
    public static boolean checkSuccess(Context ctx, Result result) {
        if (result != null && result.getResultCode() == CODE_SUCCESS) {
            return true;
        }
        if (ctx != null && result != null && !TextUtils.isEmpty(result.getResultMsg())) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(ctx, result.getResultMsg(), Toast.LENGTH_SHORT).show());
        }
        return false;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
