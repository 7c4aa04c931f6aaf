/*
 * Stand-in for the xuanhttplibrary HTTP client: the base of its callbacks. Reads the body on OkHttp's thread,
 * then answers on the main thread: onResponse with the parsed result, onError on a failed call or a body
 * that is not the {resultCode, resultMsg, data} envelope.
 */
package com.xuan.xuanhttplibrary.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuan.xuanhttplibrary.okhttp.result.Result;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class AbstractCallback<R extends Result> implements Callback {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected abstract R parse(JSONObject body, String data);

    public abstract void onResponse(R result);

    public abstract void onError(Call call, Exception e);

    @Override
    public void onFailure(Call call, IOException e) {
        MAIN.post(() -> onError(call, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            JSONObject body = JSON.parseObject(response.body().string());
            R result = parse(body, body.getString("data"));
            result.setResultCode(body.getIntValue("resultCode"));
            result.setResultMsg(body.getString("resultMsg"));
            MAIN.post(() -> onResponse(result));
        } catch (Exception e) {
            MAIN.post(() -> onError(call, e));
        }
    }
}
