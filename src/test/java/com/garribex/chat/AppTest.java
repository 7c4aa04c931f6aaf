package com.garribex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.garribex.chat.bean.LoginRegisterResult;
import com.garribex.chat.helper.LoginHelper;
import com.garribex.chat.ui.MainActivity;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.util.Md5Util;
import com.garribex.chat.util.PreferenceUtils;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import standin.ChatServer;

/**
 * The base of the app's tests: the stand-in server on this machine, the app pointed at it, and the steps the
 * tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ChatServer server;
    protected MyApplication app;

    @Before
    public void startServer() throws Exception {
        server = ChatServer.start(0);
        app = (MyApplication) RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(app, "api_url", server.url());
        // the wallet SDK's server: the provider the stand-in opens the wallets' orders at
        System.setProperty(com.fenretix.sdk.wepay.net.client.RetrofitClient.BASE_URL_PROPERTY, server.wallet.provider.url());
    }

    @After
    public void stopServer() {
        System.clearProperty(com.fenretix.sdk.wepay.net.client.RetrofitClient.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Registers an account on the server; returns its user id. */
    protected String register(String username, String password) {
        AtomicReference<ObjectResult<LoginRegisterResult>> answer = new AtomicReference<>();
        HttpUtils.post().url(CoreManager.requireConfig(app).USER_REGISTER)
                .params("telephone", username).params("password", Md5Util.toMD5(password))
                .build().execute(new LoginCallback(answer));
        waitFor(() -> answer.get() != null);
        return answer.get().getData().getUserId();
    }

    /** Registers the account unless it is, then logs the app in as it the way the app keeps a login. */
    protected void login(String username, String password) {
        AtomicReference<ObjectResult<LoginRegisterResult>> answer = new AtomicReference<>();
        if (server.accounts.values().stream().noneMatch(account -> username.equals(account.telephone))) {
            register(username, password);
        }
        HttpUtils.get().url(CoreManager.requireConfig(app).USER_LOGIN)
                .params("telephone", username).params("password", Md5Util.toMD5(password))
                .build().execute(new LoginCallback(answer));
        waitFor(() -> answer.get() != null);
        assertTrue(LoginHelper.setLoginUser(app, new CoreManager(app), username, Md5Util.toMD5(password), answer.get()));
    }

    /** Starts a screen the way the intent asks, resumed. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the main screen's entry of that name, as the user taps it. */
    protected static <T extends Activity> T openEntry(int name, Class<T> type) {
        MainActivity main = start(MainActivity.class);
        ListView entries = main.findViewById(R.id.main_entries);
        waitFor(() -> entries.getCount() > 0);
        shadowOf(entries).performItemClick(entryNames(main).indexOf(main.getString(name)));
        return next(main, type);
    }

    protected static List<Object> entryNames(MainActivity main) {
        ListView entries = main.findViewById(R.id.main_entries);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < entries.getCount(); i++) {
            names.add(entries.getItemAtPosition(i));
        }
        return names;
    }

    /** Starts the screen that the activity starts next, which must be of that type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Intent intent = started[0];
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static class LoginCallback extends BaseCallback<LoginRegisterResult> {
        private final AtomicReference<ObjectResult<LoginRegisterResult>> answer;

        LoginCallback(AtomicReference<ObjectResult<LoginRegisterResult>> answer) {
            super(LoginRegisterResult.class);
            this.answer = answer;
        }

        @Override
        public void onResponse(ObjectResult<LoginRegisterResult> result) {
            answer.set(result);
        }

        @Override
        public void onError(Call call, Exception e) {
            throw new AssertionError(e);
        }
    }
}
