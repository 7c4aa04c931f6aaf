package com.garribex.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.garribex.chat.AppTest;
import com.garribex.chat.R;
import com.garribex.chat.bean.AccountInfo;
import com.garribex.chat.ui.account.DataDownloadActivity;
import com.garribex.chat.ui.account.NewRegisterActivity;
import com.garribex.chat.ui.account.RegisterUserBasicInfoActivity;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.ui.me.SwitchAccct;
import com.garribex.chat.util.Md5Util;
import com.garribex.chat.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/**
 * Jobs A1-A3: the start, registration and switching accounts.
 */
public class StartAndAccountTest extends AppTest {

    @Test
    public void launcherSendsAUserWhoIsNotLoggedInToRegistration() {
        MainActivity main = start(MainActivity.class);
        waitFor(main::isFinishing);
        assertEquals(NewRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherShowsTheMainScreenToALoggedInUser() {
        login("alice01", "secret1");
        MainActivity main = start(MainActivity.class);
        ListView entries = main.findViewById(R.id.main_entries);
        waitFor(() -> entries.getCount() > 0);
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.switch_account), entries.getItemAtPosition(0));
    }

    @Test
    public void registersAndLogsIn() {
        NewRegisterActivity register = start(NewRegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_username)).setText("alice01");
        ((EditText) register.findViewById(R.id.et_password)).setText("secret1");
        register.findViewById(R.id.btn_register).performClick();
        Intent basicInfo = waitForNextStarted(register);
        assertEquals(RegisterUserBasicInfoActivity.class.getName(), basicInfo.getComponent().getClassName());

        RegisterUserBasicInfoActivity info = start(RegisterUserBasicInfoActivity.class, basicInfo);
        ((EditText) info.findViewById(R.id.et_nickname)).setText("Alice");
        info.findViewById(R.id.btn_register).performClick();
        Intent download = waitForNextStarted(info);
        assertEquals(DataDownloadActivity.class.getName(), download.getComponent().getClassName());
        DataDownloadActivity data = start(DataDownloadActivity.class, download);
        assertEquals(MainActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());

        assertEquals("Alice", new CoreManager(app).getSelf().getNickName());
        assertEquals(Md5Util.toMD5("secret1"), server.accounts.get(new CoreManager(app).getSelf().getUserId()).password);
    }

    @Test
    public void registrationChecksItsFields() {
        NewRegisterActivity register = start(NewRegisterActivity.class);
        assertEquals(View.GONE, register.findViewById(R.id.et_invite_view).getVisibility());
        assertRefused(register, "ab12", "secret1", "用户名长度为5-16位");
        assertRefused(register, "1234567", "secret1", "用户名不能全为数字！");
        assertRefused(register, "alice01", "12345", "密码长度不能小于6位");
        assertRefused(register, "alice 01", "secret1", "用户名只能包含字母、数字和下划线");
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void inviteCodeIsRequiredOptionalOrHiddenByConfig() {
        server.config.registerInviteCode = 1;
        NewRegisterActivity required = startWithConfig();
        assertEquals(View.VISIBLE, required.findViewById(R.id.et_invite_view).getVisibility());
        assertRefused(required, "alice01", "secret1", "请输入邀请码！");
        ((EditText) required.findViewById(R.id.et_invitecode)).setText("NOSUCH");
        assertRefused(required, "alice01", "secret1", "邀请码无效");

        server.config.registerInviteCode = 2;
        NewRegisterActivity optional = startWithConfig();
        assertEquals("填写邀请码(选填)", ((EditText) optional.findViewById(R.id.et_invitecode)).getHint().toString());
        fill(optional, "alice01", "secret1");
        assertEquals(RegisterUserBasicInfoActivity.class.getName(), waitForNextStarted(optional).getComponent().getClassName());
    }

    @Test
    public void registrationReportsTheServersRefusalAndANetworkError() {
        register("alice01", "secret1");
        NewRegisterActivity register = start(NewRegisterActivity.class);
        assertRefused(register, "alice01", "secret1", "该用户名已注册");
        server.stop();
        assertRefused(register, "bobby01", "secret1", register.getString(R.string.net_exception));
    }

    @Test
    public void switchesToAnotherStoredAccount() {
        String bobId = register("bobby01", "secret2");
        AccountInfo bob = new AccountInfo();
        bob.setUserId(bobId);
        bob.setAccount("bobby01");
        bob.setPassword(Md5Util.toMD5("secret2"));
        bob.setUserName("bobby01");
        PreferenceUtils.putString(app, "loginList", JSON.toJSONString(Collections.singletonMap(bobId, bob)));
        login("alice01", "secret1");
        String aliceToken = CoreManager.requireSelfStatus(app).accessToken;

        SwitchAccct switcher = start(SwitchAccct.class);
        ListView list = switcher.findViewById(R.id.lg_lv);
        assertEquals(2, list.getCount());
        shadowOf(list).performItemClick(1);
        Intent next = waitForNextStarted(switcher);

        assertEquals(DataDownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bobId, new CoreManager(app).getSelf().getUserId());
        assertFalse(server.tokens.containsKey(aliceToken));
        assertEquals(bobId, JPushInterface.getAlias(app));
    }

    private NewRegisterActivity startWithConfig() {
        boolean[] loaded = new boolean[1];
        CoreManager.loadConfig(app, () -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        return start(NewRegisterActivity.class);
    }

    private static void fill(NewRegisterActivity register, String username, String password) {
        ((EditText) register.findViewById(R.id.et_username)).setText(username);
        ((EditText) register.findViewById(R.id.et_password)).setText(password);
        register.findViewById(R.id.btn_register).performClick();
    }

    private static void assertRefused(NewRegisterActivity register, String username, String password, String toast) {
        ShadowToast.reset();
        fill(register, username, password);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent waitForNextStarted(android.app.Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }
}
