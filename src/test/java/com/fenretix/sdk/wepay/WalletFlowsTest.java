/*
 * Runs the SDK's flows end to end under Robolectric. Each test seeds the test server with a
 * password, cards or auth items, installs a certificate and calls evoke with a business and an
 * amount. It then follows each started intent with next and open, types digits on keypads, and
 * asserts on the next screen, the dialogs, the server's stored state and the callback lines. Each
 * callback line reads as business, status and message. server.balance reads 10000 while the pay
 * dialog shows 100.00, so amounts are in hundredths.
 */
package com.fenretix.sdk.wepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenretix.sdk.wepay.ui.activity.AddBankCardActivity;
import com.fenretix.sdk.wepay.ui.activity.AuthenticationActivity;
import com.fenretix.sdk.wepay.ui.activity.AuthenticationPhoneActivity;
import com.fenretix.sdk.wepay.ui.activity.BankCardActivity;
import com.fenretix.sdk.wepay.ui.activity.CertificateActivity;
import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity;
import com.fenretix.sdk.wepay.ui.activity.FindPasswordActivity;
import com.fenretix.sdk.wepay.ui.activity.HtcjActivity;
import com.fenretix.sdk.wepay.ui.activity.SetPwdActivity;
import com.fenretix.sdk.wepay.ui.activity.SettingActivity;

import org.junit.Test;

import java.io.File;

/** The SDK's screens, reached as evoke routes to them. */
public class WalletFlowsTest extends WalletTestBase {

    /**
     * With no password on the server, a RECHARGE first goes to identity checking under the
     * FIRSTSET_PASSWORD code, which then hands the original business on to password setting.
     */
    @Test
    public void firstPasswordNeedsIdentityThenIsSetTwice() throws Exception {
        installCertificate();
        evoke("RECHARGE", 100);
        Intent intent = next(host);
        assertEquals(AuthenticationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("FIRSTSET_PASSWORD", intent.getStringExtra("currentBusinessCode"));
        AuthenticationActivity identity = open(AuthenticationActivity.class, intent);
        identity.binding.send.performClick();
        // The send button disables once a code is out, and the server must have recorded that code
        // before the test can copy it.
        waitFor(() -> server.lastSmsCode(MOBILE) != null && !identity.binding.send.isEnabled());
        identity.binding.edIdNum.setText(ID_CARD);
        identity.binding.getData().getMsgCode().set(server.lastSmsCode(MOBILE));
        idle();
        assertTrue(identity.binding.install.isEnabled());
        identity.binding.install.performClick();
        Intent setPwd = next(host);
        assertEquals(SetPwdActivity.class.getName(), setPwd.getComponent().getClassName());
        assertEquals("RECHARGE", setPwd.getStringExtra("businessCode"));

        SetPwdActivity screen = open(SetPwdActivity.class, setPwd);
        // A keypad entry of one repeated digit is refused with one message, and two entries that
        // differ are refused with another. After a refusal, the next entry starts over as a first
        // entry.
        type(screen.getWindow().getDecorView(), "111111");
        assertEquals("密码过于简单，请重新输入", screen.binding.getData().getErrorMsg().get());
        type(screen.getWindow().getDecorView(), "135792");
        type(screen.getWindow().getDecorView(), "135790");
        assertEquals("两次输入的密码不一致，请重新设置", screen.binding.getData().getErrorMsg().get());
        type(screen.getWindow().getDecorView(), "135792");
        type(screen.getWindow().getDecorView(), "135792");
        // Two matching entries store the password in the server's form, so PASSWORD is that form
        // of 135792; the screen then finishes.
        waitFor(() -> PASSWORD.equals(server.password(WALLET)));
        waitForDialog(null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cardListShowsCardsAndReportsCancel() throws Exception {
        server.setPassword(WALLET, PASSWORD);
        server.addCard(WALLET, "6217000011112222", MOBILE, "DEBIT_CARD");
        installCertificate();
        // With a password set, ACCESS_CARDlIST opens the card list directly.
        evoke("ACCESS_CARDlIST", 0);
        Intent intent = next(host);
        assertEquals(BankCardActivity.class.getName(), intent.getComponent().getClassName());
        BankCardActivity cards = open(BankCardActivity.class, intent);
        RecyclerView list = cards.findViewById(R.id.rl);
        // The list fills asynchronously; with one card, the empty view is hidden.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, cards.findViewById(R.id.empty).getVisibility());
        cards.onBackPressed();
        // Backing out reports CANCEL for the same business; evoke's listener in WalletCalls passes
        // over it, since it acts only on SUCCESS and FAIL.
        assertEquals("ACCESS_CARDlIST CANCEL 用户取消", callbacks.get(0));
    }

    @Test
    public void routingByAuthItemsAndSettings() throws Exception {
        server.setPassword(WALLET, PASSWORD);
        installCertificate();
        // An AUTH_PERSON item for ACCESS_SAFETY puts the Htcj screen before the settings, and
        // pressing start there moves on.
        server.setAuthItems(WALLET, "ACCESS_SAFETY", "AUTH_PERSON");
        evoke("ACCESS_SAFETY", 0);
        Intent live = next(host);
        assertEquals(HtcjActivity.class.getName(), live.getComponent().getClassName());
        HtcjActivity detect = open(HtcjActivity.class, live);
        detect.findViewById(R.id.start).performClick();
        Intent settings = next(host);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity screen = open(SettingActivity.class, settings);
        screen.findViewById(R.id.certificate).performClick();
        Intent update = shadowOf(screen).getNextStartedActivity();
        assertEquals(CertificateActivity.class.getName(), update.getComponent().getClassName());
        // The certificate entry opens CertificateActivity in update mode.
        assertTrue(update.getBooleanExtra("updateCertificate", false));
    }

    @Test
    public void payDialogCancelAndBalanceOrCard() throws Exception {
        server.setPassword(WALLET, PASSWORD);
        server.addCard(WALLET, "6222020200112233445", MOBILE, "DEBIT_CARD");
        installCertificate();
        // 5000 fits the 10000 balance, so the dialog offers the balance. A wrong password brings a
        // second dialog, leaves the balance unchanged and sends no callback.
        evoke("TRANSFER", 5000);
        Dialog dialog = waitForDialog(null);
        assertEquals("余额  (剩余¥100.00)", ((TextView) dialog.findViewById(R.id.bank_num)).getText().toString());
        type(dialog.findViewById(R.id.layout_password_keyboard).getRootView(), "135790");
        Dialog wrong = waitForDialog(dialog);
        assertEquals(10000, server.balance(WALLET));
        assertTrue(callbacks.isEmpty());
        wrong.dismiss();

        // 20000 exceeds the balance, so the dialog falls back to the bound card, labelled with its
        // last four digits, 3445. Closing the dialog reports CANCEL.
        evoke("TRANSFER", 20000);
        Dialog byCard = waitForDialog(wrong);
        assertEquals("工商银行(3445)", ((TextView) byCard.findViewById(R.id.bank_num)).getText().toString());
        byCard.findViewById(R.id.ibtn_close1).performClick();
        assertEquals("TRANSFER CANCEL 用户取消", callbacks.get(0));
    }

    @Test
    public void deletingTheCertificateAsksForItAgain() throws Exception {
        server.setPassword(WALLET, PASSWORD);
        installCertificate();
        String certificate = com.fenretix.sdk.wepay.b.Constants.certificatePath;
        // The certificate lives under the host's files directory. Deleting it from settings
        // removes the file, so the next payment asks for a certificate first.
        assertTrue("kept in the app's own storage", certificate.startsWith(host.getFilesDir().getPath()));
        evoke("ACCESS_SAFETY", 0);
        open(SettingActivity.class, next(host)).findViewById(R.id.delete_certificate).performClick();
        assertFalse(new File(certificate).exists());
        evoke("RECHARGE", 100);
        assertEquals(CertificateActivity.class.getName(), next(host).getComponent().getClassName());
    }

    @Test
    public void addCardAfterPasswordCheckAndSmsCode() throws Exception {
        server.setPassword(WALLET, PASSWORD);
        installCertificate();
        // Starts the password check directly; the correct password leads to the add-card form.
        Intent check = new Intent(host, com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity.class)
                .putExtra("sourceType", 1).putExtra("businessCode", "RECHARGE");
        com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity password = open(com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity.class, check);
        type(password.getWindow().getDecorView(), "135792");
        Intent add = next(password);
        com.fenretix.sdk.wepay.ui.activity.AddBankCardActivity form = open(com.fenretix.sdk.wepay.ui.activity.AddBankCardActivity.class, add);
        form.getBinding().getData().getBankName1().set("6217000011113333");
        form.getBinding().getData().getPhone().set(MOBILE);
        idle();
        // With the number and mobile filled, add stays disabled until iv_check is clicked.
        assertFalse(form.findViewById(R.id.add).isEnabled());
        form.findViewById(R.id.iv_check).performClick();
        idle();
        form.findViewById(R.id.add).performClick();
        Intent sms = next(form);
        com.fenretix.sdk.wepay.ui.activity.AuthenticationPhoneActivity code = open(com.fenretix.sdk.wepay.ui.activity.AuthenticationPhoneActivity.class, sms);
        // Chooses a code sure to differ from the one just sent: 111111 if that was 000000,
        // otherwise 000000.
        code.getMsgCode().set("000000".equals(server.lastSmsCode(MOBILE)) ? "111111" : "000000");
        idle();
        code.findViewById(R.id.next).performClick();
        // The wrong code brings an error dialog and binds no card. A resend, awaited through
        // isSend, gives a fresh code that completes the binding.
        Dialog wrong = waitForDialog(null);
        assertEquals(0, server.cardCount(WALLET));
        wrong.dismiss();
        code.findViewById(R.id.send).performClick();
        waitFor(() -> code.isSend().get());
        code.getMsgCode().set(server.lastSmsCode(MOBILE));
        idle();
        code.findViewById(R.id.next).performClick();
        Intent result = next(code);
        // The result page receives its text as the contentText extra.
        assertEquals("你已添加建设银行储蓄卡", result.getStringExtra("contentText"));
        assertEquals(1, server.cardCount(WALLET));
    }

    @Test
    public void wrongSmsCodeKeepsTheIdentityScreen() throws Exception {
        installCertificate();
        evoke("RECHARGE", 100);
        AuthenticationActivity identity = open(AuthenticationActivity.class, next(host));
        identity.binding.send.performClick();
        waitFor(() -> !identity.binding.send.isEnabled());
        identity.binding.edIdNum.setText(ID_CARD);
        // Uses the same differing-code choice; the wrong code shows an error dialog, starts
        // nothing from the host and keeps the identity screen open.
        identity.binding.getData().getMsgCode().set("000000".equals(server.lastSmsCode(MOBILE)) ? "111111" : "000000");
        idle();
        identity.binding.install.performClick();
        Dialog wrong = waitForDialog(null);
        assertEquals("验证码错误", ((TextView) wrong.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertFalse(identity.isFinishing());
    }

    @Test
    public void addingACardFromThePayDialogChecksThePassword() throws Exception {
        server.setPassword(WALLET, PASSWORD);
        installCertificate();
        evoke("RECHARGE", 100);
        Dialog dialog = waitForDialog(null);
        TextView add = dialog.findViewById(R.id.bank_num);
        // With no card bound, the dialog's card row offers to add one, and clicking it goes
        // through the password check first.
        assertEquals("新增绑卡", add.getText().toString());
        add.performClick();
        CheckPwdActivity check = open(CheckPwdActivity.class, next(host));
        type(check.getWindow().getDecorView(), "135790");
        // A wrong password shows an error dialog and starts nothing; the correct one opens the
        // add-card form and finishes the check.
        Dialog wrong = waitForDialog(dialog);
        assertEquals("支付密码错误", ((TextView) wrong.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(check).getNextStartedActivity());
        type(check.getWindow().getDecorView(), "135792");
        assertEquals(AddBankCardActivity.class.getName(), next(check).getComponent().getClassName());
        assertTrue(check.isFinishing());
    }

    @Test
    public void forgottenPasswordIsSetAgainAfterIdCardBoundCardAndSms() throws Exception {
        server.setPassword(WALLET, PASSWORD);
        server.addCard(WALLET, "6222020200112233445", MOBILE, "DEBIT_CARD");
        installCertificate();
        evoke("RECHARGE", 100);
        // Covers a forgotten password from the pay dialog. The ID card is checked first. The
        // already bound card and its mobile are then confirmed by SMS before the new password is
        // set.
        waitForDialog(null).findViewById(R.id.forget_password).performClick();
        FindPasswordActivity find = open(FindPasswordActivity.class, next(host));
        find.getIdNum().set(ID_CARD);
        idle();
        find.findViewById(R.id.verify).performClick();
        AddBankCardActivity form = open(AddBankCardActivity.class, next(find));
        form.getBinding().getData().getBankName1().set("6222020200112233445");
        form.getBinding().getData().getPhone().set(MOBILE);
        form.findViewById(R.id.iv_check).performClick();
        idle();
        form.findViewById(R.id.add).performClick();
        AuthenticationPhoneActivity code = open(AuthenticationPhoneActivity.class, next(form));
        code.getMsgCode().set(server.lastSmsCode(MOBILE));
        idle();
        code.findViewById(R.id.next).performClick();
        SetPwdActivity screen = open(SetPwdActivity.class, next(code));
        type(screen.getWindow().getDecorView(), "246813");
        type(screen.getWindow().getDecorView(), "246813");
        // The server keeps the password as its digits joined by semicolons, so 246813 is stored as
        // 2;4;6;8;1;3.
        waitFor(() -> "2;4;6;8;1;3".equals(server.password(WALLET)));
        // Setting the password finishes the find-password and card form screens behind it.
        waitFor(() -> find.isFinishing() && form.isFinishing());
    }
}
