/*
 * Wraps JPush SDK calls in one lazily created shared instance, and every call uses the Context
 * from the first getInstance call. init turns on debug mode. Without privacy consent it only
 * revokes data collection; with consent it shows a toast, initialises the SDK, grants collection
 * and resumes push.
 */
package com.solvelia.jpush;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

public class JPushUtils {

    private Context mContext;
    private static final String TAG = "JPushUtils";

    private JPushUtils(Context context) {
        mContext = context;
    }

    private static JPushUtils instance;

    /**
     * Synchronized so only one instance is ever created; a context passed on any later call is
     * ignored.
     */
    public synchronized static JPushUtils getInstance(Context context) {
        if (instance == null) {
            instance = new JPushUtils(context);
        }
        return instance;
    }

    /**
     * 初始化极光推送
     */
    public void init(boolean isPrivacyReady) {
        JPushInterface.setDebugMode(true);
        if (!isPrivacyReady) {
            setAuth(false);
        } else {
            Log.i(TAG, "初始化极光推送");
            // A new Handler is built here, so this must run on a thread that has a Looper.
            ToastUtil.showToast(new Handler(), mContext, "初始化极光推送");
            JPushInterface.init(mContext);
            setAuth(true);
            turnOnPush();
        }
    }

    /**
     * 是否允许极光推送获取设备信息
     */
    public void setAuth(boolean isPrivacyReady) {
        JCollectionAuth.setAuth(mContext, isPrivacyReady);
    }

    /**
     * 设置推送别名
     */
    public void setAlias(String alias) {
        // Every alias request sends the same fixed sequence number, 1.
        JPushInterface.setAlias(mContext, 1, alias);
    }

    /**
     * 停止推送
     */
    public void turnOffPush() {
        JPushInterface.stopPush(mContext);
    }

    /**
     * 在调用过 stopPush 接口之后，如需要重新开始推送
     */
    public void turnOnPush() {
        JPushInterface.resumePush(mContext);
    }

    /**
     * 判断 SDK 是否已经停止推送
     */
    public boolean isPushStopped() {
        return JPushInterface.isPushStopped(mContext);
    }

    public String getRegistrationID() {
        return JPushInterface.getRegistrationID(mContext);
    }
}
