package com.garribex.chat.volley;

import android.content.Context;

/**
 * The server's answer envelope as the older calls name it: the same as the HTTP library's.
 */
public class Result extends com.xuan.xuanhttplibrary.okhttp.result.Result {

    /**
     * True for a successful answer; otherwise, when asked, toasts why.
     */
    public static boolean defaultParser(Context ctx, com.xuan.xuanhttplibrary.okhttp.result.Result result, boolean showToast) {
        return checkSuccess(showToast ? ctx : null, result);
    }
}
