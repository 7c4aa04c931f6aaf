/*
 * Drives starting the app, logging in, registering, logging out and switching accounts through
 * their screens against the test server. A refused attempt is checked by waiting for a specific
 * toast and asserting that no screen was started. A successful login or registration is followed
 * through DataDownloadActivity to the main screen. The logged-in user, the server's token table,
 * the JPush alias and the saved login list are then checked. Server config changes only reach a
 * screen after CoreManager reloads the config, so startWithConfig does this before starting the
 * screen.
 */
package com.garribex.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garribex.chat.AppTest;
import com.garribex.chat.R;
import com.garribex.chat.ui.account.DataDownloadActivity;
import com.garribex.chat.ui.account.LoginActivity;
import com.garribex.chat.ui.account.NewRegisterActivity;
import com.garribex.chat.ui.account.RegisterUserBasicInfoActivity;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.ui.me.SwitchAccct;
import com.garribex.chat.util.Md5Util;
import com.garribex.chat.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/**
 * The start, registration and switching accounts.
 */
public class StartAndAccountTest extends AppTest {

    @Test
    public void launcherLogsInAUserWhoIsNotLoggedIn() {
        String aliceId = register("alice01", "secret1");
        LoginActivity login = launcherLogin();
        // Each field is checked in turn. An empty username is refused first, then an empty
        // password, then a wrong password, for which the server replies with its own message.
        assertRefused(login, R.id.btn_login, "", "secret1", login.getString(R.string.hint_input_username));
        assertRefused(login, R.id.btn_login, "alice01", "", login.getString(R.string.please_input_password));
        assertRefused(login, R.id.btn_login, "alice01", "wrong12", "账号或密码错误");

        fill(login, R.id.btn_login, "alice01", "secret1");
        DataDownloadActivity data = next(login, DataDownloadActivity.class);
        // A successful login passes through the data download screen, which then opens the main
        // screen.
        assertEquals(MainActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        assertEquals(aliceId, new CoreManager(app).getSelf().getUserId());
        // Logging in also sets the push alias to the user id and adds the id to the saved login
        // list used for switching accounts.
        assertEquals(aliceId, JPushInterface.getAlias(app));
        assertTrue(PreferenceUtils.getString(app, "loginList").contains(aliceId));
    }

    @Test
    public void logsOutToTheLoginScreen() {
        login("alice01", "secret1");
        String token = CoreManager.requireSelfStatus(app).accessToken;
        openEntry(R.string.logout, LoginActivity.class);
        assertNull(new CoreManager(app).getSelf());
        // Logging out removes the user locally and also ends the access token on the server.
        assertFalse(server.tokens.containsKey(token));
        MainActivity main = start(MainActivity.class);
        // With nobody logged in, the main screen finishes and sends the user to the login screen.
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherShowsTheMainScreenToALoggedInUser() {
        login("alice01", "secret1");
        MainActivity main = start(MainActivity.class);
        ListView entries = main.findViewById(R.id.main_entries);
        waitFor(() -> entries.getCount() > 0);
        assertFalse(main.isFinishing());
        // A logged-in user stays on the main screen, whose entries list starts with switching
        // accounts.
        assertEquals(main.getString(R.string.switch_account), entries.getItemAtPosition(0));
    }

    @Test
    public void registersAndLogsIn() {
        registerOnScreens(start(NewRegisterActivity.class), "alice01", "secret1", "Alice");
        assertEquals("Alice", new CoreManager(app).getSelf().getNickName());
        String aliceId = new CoreManager(app).getSelf().getUserId();
        // The server keeps the MD5 hash of the password rather than the password itself.
        assertEquals(Md5Util.toMD5("secret1"), server.accounts.get(aliceId).password);
        assertEquals(aliceId, JPushInterface.getAlias(app));
    }

    @Test
    public void registrationChecksItsFields() {
        NewRegisterActivity register = start(NewRegisterActivity.class);
        // With the default config the invite code field is hidden.
        assertEquals(View.GONE, register.findViewById(R.id.et_invite_view).getVisibility());
        // The four refusals cover a username 4 characters long, an all-digit username, a
        // 5-character password and a username with a space.
        assertRefused(register, R.id.btn_register, "ab12", "secret1", "用户名长度为5-16位");
        assertRefused(register, R.id.btn_register, "1234567", "secret1", "用户名不能全为数字！");
        assertRefused(register, R.id.btn_register, "alice01", "12345", "密码长度不能小于6位");
        assertRefused(register, R.id.btn_register, "alice 01", "secret1", "用户名只能包含字母、数字和下划线");
    }

    @Test
    public void inviteCodeIsRequiredOptionalOrHiddenByConfig() {
        // A value of 1 makes the invite code required. Both a missing code and an unknown code are
        // refused.
        server.config.registerInviteCode = 1;
        NewRegisterActivity required = startWithConfig();
        assertEquals(View.VISIBLE, required.findViewById(R.id.et_invite_view).getVisibility());
        assertRefused(required, R.id.btn_register, "alice01", "secret1", "请输入邀请码！");
        ((EditText) required.findViewById(R.id.et_invitecode)).setText("NOSUCH");
        assertRefused(required, R.id.btn_register, "alice01", "secret1", "邀请码无效");

        // A value of 2 makes the code optional, as its hint says, and registering without one goes
        // on to the basic info screen.
        server.config.registerInviteCode = 2;
        NewRegisterActivity optional = startWithConfig();
        assertEquals("填写邀请码(选填)", ((EditText) optional.findViewById(R.id.et_invitecode)).getHint().toString());
        fill(optional, R.id.btn_register, "alice01", "secret1");
        next(optional, RegisterUserBasicInfoActivity.class);
    }

    @Test
    public void registrationReportsTheServersRefusalAndANetworkError() {
        register("alice01", "secret1");
        NewRegisterActivity register = start(NewRegisterActivity.class);
        // A username that is already taken is refused with the server's message.
        assertRefused(register, R.id.btn_register, "alice01", "secret1", "该用户名已注册");
        server.stop();
        // Once the server is stopped, the same button reports a network error.
        assertRefused(register, R.id.btn_register, "bobby01", "secret1", register.getString(R.string.net_exception));
    }

    @Test
    public void switchesBetweenTwoAccountsMadeOnTheScreens() {
        LoginActivity login = launcherLogin();
        login.findViewById(R.id.go_btn_register).performClick();
        registerOnScreens(next(login, NewRegisterActivity.class), "alice01", "secret1", "Alice");
        String aliceId = new CoreManager(app).getSelf().getUserId();
        login = openEntry(R.string.logout, LoginActivity.class);
        login.findViewById(R.id.go_btn_register).performClick();
        registerOnScreens(next(login, NewRegisterActivity.class), "bobby01", "secret2", "Bob");
        String bobToken = CoreManager.requireSelfStatus(app).accessToken;

        SwitchAccct switcher = openEntry(R.string.switch_account, SwitchAccct.class);
        ListView list = switcher.findViewById(R.id.lg_lv);
        assertEquals(2, list.getCount());
        // Row 1 is alice, the first account registered. Picking it logs her in again through the
        // data download screen.
        shadowOf(list).performItemClick(1);
        next(switcher, DataDownloadActivity.class);
        assertEquals(aliceId, new CoreManager(app).getSelf().getUserId());
        // Switching ends bob's token on the server and moves the push alias to alice.
        assertFalse(server.tokens.containsKey(bobToken));
        assertEquals(aliceId, JPushInterface.getAlias(app));
    }

    @Test
    public void aRefusedLoginOfTheChosenAccountKeepsTheCurrentOne() {
        String aliceId = register("alice01", "secret1");
        register("bobby01", "secret2");
        LoginActivity login = launcherLogin();
        fill(login, R.id.btn_login, "alice01", "secret1");
        shadowOf(next(login, DataDownloadActivity.class)).getNextStartedActivity(); // the main screen it opens
        login = openEntry(R.string.logout, LoginActivity.class);
        fill(login, R.id.btn_login, "bobby01", "secret2");
        next(login, DataDownloadActivity.class);
        String bobToken = CoreManager.requireSelfStatus(app).accessToken;
        // The saved login still holds her old password, so logging in as her is refused.
        server.accounts.get(aliceId).password = Md5Util.toMD5("secret3"); // alice's password changed elsewhere

        SwitchAccct switcher = openEntry(R.string.switch_account, SwitchAccct.class);
        shadowOf((ListView) switcher.findViewById(R.id.lg_lv)).performItemClick(1);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal bob's token is still valid and still belongs to the current session.
        assertTrue(server.tokens.containsKey(bobToken));
        assertEquals(bobToken, CoreManager.requireSelfStatus(app).accessToken);
    }

    private static LoginActivity launcherLogin() {
        MainActivity main = start(MainActivity.class);
        // Without a login the main screen finishes before opening the login screen; waiting for
        // that ensures the login intent has been started.
        waitFor(main::isFinishing);
        return next(main, LoginActivity.class);
    }

    /** Registers on the screens, from the register screen to the main screen's start. */
    private static void registerOnScreens(NewRegisterActivity register, String username, String password, String nickname) {
        fill(register, R.id.btn_register, username, password);
        RegisterUserBasicInfoActivity info = next(register, RegisterUserBasicInfoActivity.class);
        ((EditText) info.findViewById(R.id.et_nickname)).setText(nickname);
        info.findViewById(R.id.btn_register).performClick();
        // Registering ends like a login, with the data download screen opening the main screen.
        DataDownloadActivity data = next(info, DataDownloadActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
    }

    private NewRegisterActivity startWithConfig() {
        boolean[] loaded = new boolean[1];
        // The config is reloaded and the test waits for the callback, so the register screen reads
        // the server's current invite code setting when it is created.
        CoreManager.loadConfig(app, () -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        return start(NewRegisterActivity.class);
    }

    private static void fill(Activity screen, int button, String username, String password) {
        ((EditText) screen.findViewById(R.id.et_username)).setText(username);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        // The fields are set first because the click reads them.
        screen.findViewById(button).performClick();
    }

    private static void assertRefused(Activity screen, int button, String username, String password, String toast) {
        // Resetting the toasts keeps an earlier toast with the same text from making this wait
        // pass at once.
        ShadowToast.reset();
        fill(screen, button, username, password);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // A refusal must not open any screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
