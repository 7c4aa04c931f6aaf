/*
 * The config and the user are both cached in fields of MyApplication and rebuilt lazily from
 * preferences, so every CoreManager sees the same values. loadConfig stores a fresh config string
 * and clears the cache, and the next requireConfig builds a new AppConfig from that string. The
 * instance methods only pass the held context to the static ones.
 */
package com.garribex.chat.ui.base;

import android.content.Context;

import com.garribex.chat.AppConfig;
import com.garribex.chat.MyApplication;
import com.garribex.chat.R;
import com.garribex.chat.bean.User;
import com.garribex.chat.bean.UserStatus;
import com.garribex.chat.sp.UserSp;
import com.garribex.chat.util.PreferenceUtils;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;

import okhttp3.Call;

/**
 * A screen's access to the server config and the logged-in user. The state is the application's: the user and
 * token are kept by {@link UserSp}, the config flags as the server last sent them.
 */
public class CoreManager {
    private final Context context;

    public CoreManager(Context context) {
        this.context = context;
    }

    /**
     * On first use the config is built from the saved "api_url" preference, which defaults to
     * R.string.api_url, and from the saved "config" string; later calls return the cached object.
     */
    public static AppConfig requireConfig(Context ctx) {
        MyApplication app = MyApplication.getInstance();
        if (app.mConfig == null) {
            String apiUrl = PreferenceUtils.getString(ctx, "api_url", ctx.getString(R.string.api_url));
            app.mConfig = AppConfig.create(apiUrl, PreferenceUtils.getString(ctx, "config"));
        }
        return app.mConfig;
    }

    /**
     * Asks the server for its config, keeps it, then runs {@code then}; without an answer the config kept
     * last stays.
     */
    public static void loadConfig(Context ctx, Runnable then) {
        HttpUtils.get().url(requireConfig(ctx).CONFIG).build().execute(new BaseCallback<String>(String.class) {
            @Override
            public void onResponse(ObjectResult<String> result) {
                if (result.getResultCode() == Result.CODE_SUCCESS) {
                    PreferenceUtils.putString(ctx, "config", result.getData());
                    // Clearing the cache instead of building here makes the next requireConfig
                    // read the string just stored.
                    MyApplication.getInstance().mConfig = null;
                }
                // then runs on every outcome, a non-success code included, and a non-success code
                // leaves both the stored string and the cache untouched.
                then.run();
            }

            @Override
            public void onError(Call call, Exception e) {
                then.run();
            }
        });
    }

    public static UserStatus getSelfStatus(Context ctx) {
        String token = UserSp.getInstance(ctx).getAccessToken();
        // No token means no logged-in user; the status returned otherwise carries only the token.
        if (token == null) {
            return null;
        }
        UserStatus status = new UserStatus();
        status.accessToken = token;
        return status;
    }

    public static UserStatus requireSelfStatus(Context ctx) {
        UserStatus status = getSelfStatus(ctx);
        if (status == null) {
            throw new IllegalStateException("not logged in");
        }
        return status;
    }

    public AppConfig getConfig() {
        return requireConfig(context);
    }

    public UserStatus getSelfStatus() {
        return getSelfStatus(context);
    }

    /**
     * The logged-in user, or null.
     */
    public User getSelf() {
        MyApplication app = MyApplication.getInstance();
        // If UserSp holds no user, the field stays null and UserSp is read again on each call.
        if (app.mSelf == null) {
            app.mSelf = UserSp.getInstance(context).getUser();
        }
        return app.mSelf;
    }

    public void setSelf(User user) {
        // The cache and UserSp are updated together, so a later getSelf sees this user either way.
        MyApplication.getInstance().mSelf = user;
        UserSp.getInstance(context).saveUser(user);
    }

    public Limit getLimit() {
        // Each Limit holds the AppConfig that was current when it was made, so after loadConfig
        // clears the cache an existing Limit still answers from the old config.
        return new Limit(getConfig());
    }

    /**
     * What the server's config forbids this account.
     */
    public static class Limit {
        private final AppConfig config;

        Limit(AppConfig config) {
            this.config = config;
        }

        public boolean cannotCreateGroup() {
            // Only the exact value 1 forbids; any other value allows.
            return config.cannotCreateGroup == 1;
        }

        public boolean cannotSearchFriend() {
            return config.cannotSearchFriend == 1;
        }
    }
}
