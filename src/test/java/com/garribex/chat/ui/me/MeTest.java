/*
 * Exercises the "me" screens against the in-process server by changing the logged-in user's server
 * account directly. loginMe keeps that account in me. Tests set its balance, score or pay password
 * before opening a screen through openEntry, then read the same fields afterwards to see what the
 * server changed. The withdraw, exchange and pay-password helpers fill forms and press the buttons
 * a user would, and confirm and exchange answer the dialogs that follow.
 */
package com.garribex.chat.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.chat.AppTest;
import com.garribex.chat.R;
import com.garribex.chat.call.CallManager;
import com.garribex.chat.call.ImVideoCallActivity;
import com.garribex.chat.ui.MainActivity;
import com.garribex.chat.ui.account.YiSxPayCodeActivity;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.ui.dialog.EditDialog;
import com.garribex.chat.ui.me.redpacket.ChangePayPasswordActivity;
import com.garribex.chat.ui.me.redpacket.MyConsumeRecord;
import com.garribex.chat.ui.me.redpacket.MyWalletActivity;
import com.garribex.chat.ui.me.redpacket.QuXianActivity;
import com.garribex.chat.ui.me.redpacket.WalletControllerActivity;
import com.garribex.chat.util.Md5Util;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import standin.ChatServer;

/**
 * VIP, the invite centre, the wallet home, top-up, bank-card withdrawal, the pay code and the
 * text-entry dialog.
 */
public class MeTest extends AppTest {
    /**
     * The logged-in user's server account, set by loginMe; tests change it directly and read it
     * back after server calls.
     */
    private ChatServer.Account me;

    @Test
    public void vipShowsTheTableAndPricesAndBuyingStaysUnpaid() {
        loginMe();
        VipActivity vip = openEntry(R.string.vip_center, VipActivity.class);
        GridView grid = vip.findViewById(R.id.grid);
        // The VIP table arrives from the server as twelve grid cells, and cell 3 is one of its
        // labels.
        waitFor(() -> grid.getCount() == 12);
        assertEquals("建群人数", grid.getItemAtPosition(3));
        assertEquals("年卡", text(vip, R.id.tv_level2));
        ((LinearLayout) vip.findViewById(R.id.ll_select)).getChildAt(2).performClick();
        assertEquals("698", text(vip, R.id.tv_total));
        vip.findViewById(R.id.btn_confirm_pay).performClick();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(0, me.vip);
    }

    @Test
    public void inviteCentreListsInviteesAndExchangesScoreForVip() {
        loginMe();
        // Setting the new account's inviterId makes it the user's only invitee, counted as one
        // person, next to a score of 150.
        server.accounts.get(register("bobby0123", "secret2")).inviterId = me.userId;
        me.score = 150;
        InviteCenterActivity invite = openEntry(R.string.invite_list, InviteCenterActivity.class);
        waitFor(() -> "1人".equals(text(invite, R.id.tv_invite_count)) && "150.00".equals(text(invite, R.id.tv_score)));
        RecyclerView list = invite.findViewById(R.id.rv_list);
        // The list is laid out at a fixed size so that its first row exists to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        // The invitee's name is masked: its first three and last two characters are kept and the
        // four between are starred.
        assertEquals("bob****23", text(list.getChildAt(0), R.id.tv_nickname));

        exchange(invite);
        // Exchanging costs 100 of the 150 points and makes the user VIP.
        waitFor(() -> "50.00".equals(text(invite, R.id.tv_score)));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, me.vip);
    }

    @Test
    public void exchangeIsRefusedWhenTheScoreIsTooLow() {
        loginMe();
        me.score = 30;
        InviteCenterActivity invite = openEntry(R.string.invite_list, InviteCenterActivity.class);
        waitFor(() -> "30.00".equals(text(invite, R.id.tv_score)));
        // With 30 points the server refuses with a message naming the 100-point cost, and score
        // and VIP stay as they were.
        exchange(invite);
        waitFor(() -> "积分不足，兑换VIP需要100积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30, me.score);
        assertEquals(0, me.vip);
    }

    @Test
    public void exchangeWithoutAPayPasswordAsksToSetOneFirst() {
        loginMe();
        me.score = 100;
        // Marking the user as having no pay password makes the exchange open the password screen
        // first, before any score is spent.
        app.initPayPassword(me.userId, 0);
        InviteCenterActivity invite = openEntry(R.string.invite_list, InviteCenterActivity.class);
        exchange(invite);
        ChangePayPasswordActivity change = next(invite, ChangePayPasswordActivity.class);
        assertEquals(100, me.score);

        // A mismatched pair is refused on the screen; a matching pair is stored on the server as
        // its MD5 hash, after which the same exchange goes through.
        setPayPassword(change, "123456", "123465");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        setPayPassword(change, "123456", "123456");
        waitFor(change::isFinishing);
        assertEquals(Md5Util.toMD5("123456"), me.payPassword);

        exchange(invite);
        waitFor(() -> me.vip == 1);
    }

    @Test
    public void walletHomeShowsTheBalanceAndOpensWithdrawalAndTheBill() {
        loginMe();
        me.balance = 12.5;
        WalletControllerActivity wallet = openEntry(R.string.wallet_home, WalletControllerActivity.class);
        // The balance 12.5 shows with a currency sign and two decimals.
        waitFor(() -> "¥12.50".equals(text(wallet, R.id.tv_wallet_balance)));
        wallet.findViewById(R.id.tv_withdraw).performClick();
        next(wallet, QuXianActivity.class);
        wallet.findViewById(R.id.tv_title_right).performClick();
        MyConsumeRecord bill = next(wallet, MyConsumeRecord.class);
        waitFor(() -> ((ListView) bill.findViewById(R.id.lv_record)).getAdapter() != null);
        // With no records, the empty view shows once the bill list has its adapter.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void withdrawalIsRefusedWhenTheConfigAllowsNoWay() {
        // With no withdrawal route configured, the withdraw button starts nothing and shows the
        // not-supported message.
        server.config.isWithdrawToAdmin = 0;
        loginMe();
        WalletControllerActivity wallet = openEntry(R.string.wallet_home, WalletControllerActivity.class);
        wallet.findViewById(R.id.tv_withdraw).performClick();
        assertNull(shadowOf(wallet).getNextStartedActivity());
        assertEquals(wallet.getString(R.string.tip_not_yet_support), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topUpShowsTheBalanceAndTheChosenAmountAndMethod() {
        loginMe();
        me.balance = 3;
        WalletControllerActivity wallet = openEntry(R.string.wallet_home, WalletControllerActivity.class);
        wallet.findViewById(R.id.tv_recharge).performClick();
        MyWalletActivity topUp = next(wallet, MyWalletActivity.class);
        // The top-up screen shows the balance without the currency sign.
        waitFor(() -> "3.00".equals(text(topUp, R.id.tv_balance_amount)));
        topUp.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());

        View third = topUp.findViewById(R.id.ll_recharge_3);
        assertEquals("¥100", text(third, R.id.tv_recharge_amount));
        // The third option is 100; choosing it shows its check mark, and confirming names the
        // amount and the chosen method.
        third.performClick();
        assertEquals(View.VISIBLE, third.findViewById(R.id.iv_check).getVisibility());
        topUp.findViewById(R.id.rb_alipay).performClick();
        topUp.findViewById(R.id.btn_confirm).performClick();
        assertEquals("正在使用支付宝充值100元", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankWithdrawalIsConfirmedRecordedAndBilled() {
        loginMe();
        me.balance = 100;
        QuXianActivity bank = openWithdrawal();
        withdraw(bank, "张三", "6222000011112222", "工商银行北京支行", "30.5");
        confirm();
        waitFor(() -> "提现申请已提交，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // 100 - 30.5 = 69.5: the server takes the amount once the dialog is confirmed.
        assertEquals(69.5, me.balance, 0.001);

        WalletControllerActivity wallet = openEntry(R.string.wallet_home, WalletControllerActivity.class);
        wallet.findViewById(R.id.tv_title_right).performClick();
        ListView records = next(wallet, MyConsumeRecord.class).findViewById(R.id.lv_record);
        waitFor(() -> records.getCount() == 1);
        // The bill row names the branch and the card, then two spaces and the amount as a negative
        // with two decimals.
        assertEquals("银行卡提现 工商银行北京支行 6222000011112222  -30.50",
                ((java.util.Map<?, ?>) records.getItemAtPosition(0)).get("desc"));
    }

    @Test
    public void withdrawalChecksEachFieldThenTheBalance() {
        loginMe();
        me.balance = 10;
        QuXianActivity bank = openWithdrawal();
        // Each call leaves one field invalid, and "." counts as no amount; none of them get as far
        // as the confirmation dialog.
        withdraw(bank, "", "6222", "支行", "5");
        assertEquals("请输入银行卡姓名", ShadowToast.getTextOfLatestToast());
        withdraw(bank, "张三", "", "支行", "5");
        assertEquals("请输入银行卡账号", ShadowToast.getTextOfLatestToast());
        withdraw(bank, "张三", "6222", "支行", "");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        withdraw(bank, "张三", "6222", "", "5");
        assertEquals("请输入支行名称", ShadowToast.getTextOfLatestToast());
        withdraw(bank, "张三", "6222", "支行", ".");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // 10.01 passes the form and the dialog but exceeds the balance of 10, so the server
        // refuses and the balance is unchanged.
        withdraw(bank, "张三", "6222", "支行", "10.01");
        confirm();
        waitFor(() -> bank.getString(R.string.balance_not_enough).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, me.balance, 0);
    }

    @Test
    public void theWalletShowsAndWithdrawsWhereTheLocaleWritesADecimalComma() {
        Locale locale = Locale.getDefault();
        // A German default locale writes decimals with a comma, yet the wallet still shows 12.50
        // with a point and reads "2.5" as two and a half, leaving 10. The default locale is shared
        // by the whole JVM, so it is put back in finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            loginMe();
            me.balance = 12.5;
            WalletControllerActivity wallet = openEntry(R.string.wallet_home, WalletControllerActivity.class);
            waitFor(() -> "¥12.50".equals(text(wallet, R.id.tv_wallet_balance)));
            wallet.findViewById(R.id.tv_recharge).performClick();
            MyWalletActivity topUp = next(wallet, MyWalletActivity.class);
            waitFor(() -> "12.50".equals(text(topUp, R.id.tv_balance_amount)));
            wallet.findViewById(R.id.tv_withdraw).performClick();
            withdraw(next(wallet, QuXianActivity.class), "张三", "6222", "支行", "2.5");
            confirm();
            waitFor(() -> "提现申请已提交，等待审核".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(10, me.balance, 0.001);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void payCodeShowsAQrCodeOfTheGivenText() throws Exception {
        loginMe();
        YiSxPayCodeActivity code = openEntry(R.string.pay_code, YiSxPayCodeActivity.class);
        assertEquals("打开微信扫一扫", text(code, R.id.nick_name_tv));
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.codepay_img)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(me.userId, new QRCodeReader().decode(image).getText());
    }

    @Test
    public void editDialogHandsOnTheTrimmedTextToCallThatUser() {
        String bobId = register("bobby01", "secret2");
        loginMe();
        MainActivity main = start(MainActivity.class);
        ListView entries = main.findViewById(R.id.main_entries);
        waitFor(() -> entries.getCount() > 0);
        // The video-call entry is found by its label rather than by a fixed position.
        shadowOf(entries).performItemClick(entryNames(main).indexOf(main.getString(R.string.video_call)));
        EditDialog dialog = (EditDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tvMessage)).setText("  " + bobId + "  ");
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertFalse(dialog.isShowing());
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(ImVideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(bobId, call.getStringExtra("friendUid"));
        // The call screen is started as the calling side.
        assertEquals(CallManager.CALL, call.getIntExtra("callOrReceive", 0));
    }

    private void loginMe() {
        login("alice01", "secret1");
        // The account is fetched after logging in, since only then is the user's id known.
        me = server.accounts.get(new CoreManager(app).getSelf().getUserId());
    }

    private QuXianActivity openWithdrawal() {
        WalletControllerActivity wallet = openEntry(R.string.wallet_home, WalletControllerActivity.class);
        wallet.findViewById(R.id.tv_withdraw).performClick();
        return next(wallet, QuXianActivity.class);
    }

    private static void exchange(InviteCenterActivity invite) {
        invite.findViewById(R.id.btn_exchange).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setPayPassword(ChangePayPasswordActivity change, String password, String again) {
        ((EditText) change.findViewById(R.id.et_pay_password)).setText(password);
        ((EditText) change.findViewById(R.id.et_pay_password_again)).setText(again);
        change.findViewById(R.id.btn_sure).performClick();
    }

    private static void withdraw(Activity bank, String name, String card, String branch, String money) {
        ((EditText) bank.findViewById(R.id.name_numer_edit)).setText(name);
        ((EditText) bank.findViewById(R.id.card_numer_edit)).setText(card);
        ((EditText) bank.findViewById(R.id.openbank_numer_edit)).setText(branch);
        ((EditText) bank.findViewById(R.id.money_numer_edit)).setText(money);
        bank.findViewById(R.id.binding_bt).performClick();
    }

    /** Confirms the dialog that asks whether to go on. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
    }

    /**
     * Reads the shown text of a TextView on an activity; the overload below does the same within a
     * row or an option view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
