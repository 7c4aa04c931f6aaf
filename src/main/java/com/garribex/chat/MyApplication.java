package com.garribex.chat;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.danikula.videocache.HttpProxyCacheServer;
import com.garribex.chat.bean.User;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.util.PreferenceUtils;
import com.garribex.chat.xmpp.XmppConnectionImpl;
import com.solvelia.jpush.JPushUtils;

/**
 * The application: holds the process-wide instance and context the screens reach statically, and the logged-in
 * user and server config that {@link com.garribex.chat.ui.base.CoreManager} keeps.
 */
public class MyApplication extends Application {
    private static MyApplication INSTANCE;
    private HttpProxyCacheServer proxy;

    // 1 once the user has logged out
    public int mUserStatus;
    public AppConfig mConfig;
    public User mSelf;

    public static MyApplication getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return INSTANCE;
    }

    /**
     * The video cache that streams remote videos to the players and keeps them.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        // registering is agreeing to the privacy policy (registration screen): a logged-in user has consented
        JPushUtils.getInstance(this).init(CoreManager.getSelfStatus(this) != null);
        ContextCompat.startForegroundService(this, new Intent(this, ForegroundService.class));
    }

    /**
     * Remembers whether the user has set a payment password (1: set); screens that spend ask for it then.
     */
    public void initPayPassword(String userId, int payPassword) {
        PreferenceUtils.putBoolean(this, "isPayPasswordSet" + userId, payPassword == 1);
    }

    /**
     * Connects the logged-in user to the IM server, and to push: the user has consented.
     */
    public void initMulti() {
        JPushUtils.getInstance(this).init(true);
        XmppConnectionImpl.getInstance().login(mSelf.getUserId());
    }
}
