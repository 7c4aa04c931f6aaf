/*
 * Exercises the wallet screens against the server's wallet records and its payment provider.
 * openMain and walletOf register a wallet both in the server's map and at the provider, with a pay
 * password and a debit card. Before paying, tests install the SDK's certificate so that payments
 * go through the SDK's password dialog. The provider keeps amounts in cents, read with balance,
 * while screens show two decimals. The view helpers walk the view tree, so several checks depend
 * on the order of views in a layout.
 */
package com.welmebex.wepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.chat.AppTest;
import com.garribex.chat.R;
import com.welmebex.wepay.ui.activity.AcceptActivity;
import com.welmebex.wepay.ui.activity.AccountActivity;
import com.welmebex.wepay.ui.activity.BillActivity;
import com.welmebex.wepay.ui.activity.EndingActivity;
import com.welmebex.wepay.ui.activity.OpenWalletActivity;
import com.welmebex.wepay.ui.activity.RechargeActivity;
import com.welmebex.wepay.ui.activity.RedPacketActivity;
import com.welmebex.wepay.ui.activity.RedPacketDetailsActivity;
import com.welmebex.wepay.ui.activity.RedPacketListActivity;
import com.welmebex.wepay.ui.activity.RedPacketsActivity;
import com.welmebex.wepay.ui.activity.StartActivity;
import com.welmebex.wepay.ui.activity.TransactionDetailActivity;
import com.welmebex.wepay.ui.activity.TransferActivity;
import com.welmebex.wepay.ui.activity.WithdrawActivity;

import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.ui.activity.AuthenticationActivity;
import com.fenretix.sdk.wepay.ui.activity.CertificateActivity;
import com.fenretix.sdk.wepay.ui.activity.SettingActivity;
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.WalletApi;

/**
 * The wallet from the app's start, on the chat server stand-in's wallet calls, its payments
 * through the wallet SDK's pay dialog at the stand-in's wallet provider.
 */
public class WalletTest extends AppTest {
    /**
     * The identity card number and mobile that every wallet is registered with; masked forms of
     * MOBILE appear in later checks.
     */
    private static final String ID_CARD = "11010519491231002X";
    private static final String MOBILE = "13812345678";
    /**
     * The pay password as the provider stores it, digits joined by semicolons. pay types the same
     * six digits on the dialog's keypad.
     */
    private static final String PASSWORD = "1;3;5;7;9;2";

    @Before
    public void deviceId() {
        // Sets the device id to the same value installCertificate passes to generateCert.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    /**
     * Opens a wallet from the app's start screen. add stays disabled until a name, card, phone and
     * profession are all set.
     */
    @Test
    public void opensTheWalletFromTheAppsStartThenItsMainScreen() {
        login("zhang01", "secret1");
        OpenWalletActivity open = next(openEntry(), OpenWalletActivity.class);
        Button add = open.findViewById(R.id.add);
        type(open, R.id.rl_name, "张三丰");
        type(open, R.id.rl_card, ID_CARD);
        type(open, R.id.rl_phone, "13812345678");
        assertFalse("no profession yet", add.isEnabled());
        ((Spinner) open.findViewById(R.id.spinner)).setSelection(2);
        // Lets the spinner's selection listener run before add is checked.
        idle();
        assertTrue(add.isEnabled());
        add.performClick();
        com.welmebex.wepay.ui.activity.MainActivity main = next(open, com.welmebex.wepay.ui.activity.MainActivity.class);
        // Only one wallet exists in this test, so the first value is the one just opened.
        WalletApi.Wallet wallet = server.wallet.wallets.values().iterator().next();
        assertEquals("教师", wallet.profession);
        // The name reaches the main screen masked: the middle character of the three becomes *.
        assertEquals("张*丰", main.getIntent().getStringExtra("name"));
        assertTrue(open.isFinishing());
    }

    /**
     * Checks the balance, then that each entry starts its screen.
     */
    @Test
    public void mainShowsTheBalanceAndOpensEachEntry() {
        com.welmebex.wepay.ui.activity.MainActivity main = openMain("lisi0001", 1234);
        // The balance is the header's second child.
        TextView balance = (TextView) ((android.view.ViewGroup) main.findViewById(R.id.ll_head)).getChildAt(1);
        // 1234 cents show as 12.34.
        waitFor(() -> "12.34".equals(balance.getText().toString()));
        Object[][] entries = {{R.id.recharge, RechargeActivity.class}, {R.id.withdraw, WithdrawActivity.class},
                {R.id.rl_account, AccountActivity.class}, {R.id.send, RedPacketListActivity.class}};
        for (Object[] entry : entries) {
            // Labels that are plain text views pass the click to their parent row; buttons take it
            // themselves.
            View view = main.findViewById((Integer) entry[0]);
            (view instanceof TextView && !(view instanceof Button) ? (View) view.getParent() : view).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The card entry leaves the app's screens for the SDK's certificate screen.
        main.findViewById(R.id.rl_card).performClick();
        Intent sdk = nextIntent(main);
        assertEquals(CertificateActivity.class.getName(), sdk.getComponent().getClassName());
        assertEquals("ACCESS_CARDlIST", sdk.getStringExtra("businessCode"));
        main.findViewById(R.id.toolbar_back).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * Once a certificate is saved, settings go straight to the SDK's settings screen instead of
     * asking for one.
     */
    @Test
    public void settingsAreTheSdksOnceTheCertificateIsInstalled() throws Exception {
        com.welmebex.wepay.ui.activity.MainActivity main = openMain("sun00001", 0);
        installCertificate(main);
        main.findViewById(R.id.rl_settings).performClick();
        assertEquals(SettingActivity.class.getName(), nextIntent(main).getComponent().getClassName());
    }

    @Test
    public void identityScreenShowsTheWalletsMaskedNameAndPhone() throws Exception {
        com.welmebex.wepay.ui.activity.MainActivity main = openMain("zhou0001", 0);
        server.wallet.provider.setPassword(wallet().id, null); // a new wallet: its first pay password asks who you are
        installCertificate(main);
        main.findViewById(R.id.rl_settings).performClick();
        AuthenticationActivity identity = next(main, AuthenticationActivity.class);
        // The hint masks the wallet's name, which walletOf sets to the username. zhou0001 has
        // eight characters, so z is followed by seven asterisks.
        assertEquals("请输入z*******的身份证号", identity.binding.edIdNum.getHint().toString());
        // MOBILE keeps its first three and last four digits.
        assertEquals("接收验证码:138****5678", text(identity.findViewById(com.fenretix.sdk.wepay.R.id.mobile), 1));
    }

    /**
     * Backing out of the certificate screen, and out of the identity screen inside the update,
     * reports nothing. Leaving settings reports ACCESS_SAFETY CANCEL exactly once.
     */
    @Test
    public void leavingTheCertificateUpdateReportsNoCancel() throws Exception {
        com.welmebex.wepay.ui.activity.MainActivity main = openMain("zhou0002", 0);
        installCertificate(main);
        main.findViewById(R.id.rl_settings).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        List<String> told = new ArrayList<>();
        // Records the source and status of every report the SDK makes.
        WalletPay.Companion.getInstance().walletPayCallback = (source, status, message) -> told.add(source + " " + status);
        settings.findViewById(com.fenretix.sdk.wepay.R.id.certificate).performClick();
        next(settings, CertificateActivity.class).onBackPressed();
        settings.findViewById(com.fenretix.sdk.wepay.R.id.certificate).performClick();
        CertificateActivity update = next(settings, CertificateActivity.class);
        update.findViewById(com.fenretix.sdk.wepay.R.id.authentication).performClick();
        next(update, AuthenticationActivity.class).onBackPressed();
        settings.onBackPressed();
        assertEquals(List.of("ACCESS_SAFETY CANCEL"), told);
    }

    /**
     * A recharge of 100, then withdrawals checked against the 0.6% fee.
     */
    @Test
    public void rechargeThenWithdrawWithItsFee() throws Exception {
        installCertificate(openMain("wang0001", 0));
        RechargeActivity recharge = start(RechargeActivity.class);
        Button add = recharge.findViewById(R.id.add);
        // With no amount entered, add stays disabled.
        assertFalse(add.isEnabled());
        type(recharge, R.id.amount, "100");
        assertTrue(add.isEnabled());
        add.performClick();
        EndingActivity ending = pay(recharge);
        assertEquals("充值成功", ((TextView) ending.findViewById(R.id.content)).getText().toString());
        // 100 becomes 10000 cents at the provider.
        assertEquals(10000, balance(wallet()));

        WithdrawActivity withdraw = start(WithdrawActivity.class);
        Button sure = withdraw.findViewById(R.id.withdraw);
        View content = withdraw.findViewById(android.R.id.content);
        // The fee line is the fifth text view under the content; with no amount the fee is 0.00.
        waitFor(() -> text(content, 5).equals("手续费 ¥0.00（费率 0.6%）"));
        assertEquals("提现", sure.getText().toString());
        type(withdraw, R.id.amount, "50");
        // 50 at 0.6% costs 0.30, so 49.70 arrives.
        assertEquals("提现，到账 ¥49.70", sure.getText().toString());
        // The all link fills in the whole balance, 100.00, whose 0.60 fee leaves 99.40.
        allButton(withdraw).performClick();
        idle();
        assertEquals("100.00", ((EditText) withdraw.findViewById(R.id.amount)).getText().toString());
        assertEquals("提现，到账 ¥99.40", sure.getText().toString());
        type(withdraw, R.id.amount, "30.5");
        sure.performClick();
        pay(withdraw);
        // Only the 30.50 asked for leaves the balance: 10000 − 3050 cents.
        assertEquals(10000 - 3050, balance(wallet()));
    }

    /**
     * Alice sends 10 and 15 to Bob. Bob accepts the first and turns down the second, and the first
     * cannot be accepted twice.
     */
    @Test
    public void transferIsAcceptedOrRejectedByItsReceiver() throws Exception {
        WalletApi.Wallet bob = walletOf("bobo0001", 0);
        installCertificate(openMain("alice001", 5000));
        String first = transfer(bob.id, "10");
        String second = transfer(bob.id, "15");
        // Both transfers leave the sender at once: 5000 − 1000 − 1500 = 2500 cents, before Bob
        // acts.
        assertEquals(2500, balance(wallet()));
        // From here wallet() would find Bob's wallet, so the sender's wallet is looked up by name.
        login("bobo0001", "secret1");
        AcceptActivity accept = start(AcceptActivity.class, new Intent(app, AcceptActivity.class).putExtra("requestId", first));
        button(accept, "确认收款").performClick();
        next(accept, EndingActivity.class);
        accept = start(AcceptActivity.class, new Intent(app, AcceptActivity.class).putExtra("requestId", second));
        // The accept screen's send button turns the second transfer down.
        accept.findViewById(R.id.send).performClick();
        next(accept, EndingActivity.class);
        assertEquals(1000, balance(bob));
        // The refused 15 came back: 2500 + 1500 = 4000 cents.
        assertEquals(4000, balance(server.wallet.wallets.get(sender())));
        // A transfer already accepted is refused with a toast.
        accept = start(AcceptActivity.class, new Intent(app, AcceptActivity.class).putExtra("requestId", first));
        button(accept, "确认收款").performClick();
        waitFor(() -> "该笔款项已处理".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A lucky packet split between two wallets, then a single packet that only its named wallet
     * can open.
     */
    @Test
    public void luckyRedPacketSharesItsWholeAmountAndSingleGoesToOneWallet() throws Exception {
        WalletApi.Wallet bob = walletOf("bobo0002", 0);
        WalletApi.Wallet carl = walletOf("carl0002", 0);
        installCertificate(openMain("alice002", 10000));
        RedPacketActivity luck = start(RedPacketActivity.class, new Intent(app, RedPacketActivity.class).putExtra("type", "LUCK"));
        // The lucky form hides the single-send button, and the single form below hides the lucky
        // one.
        assertEquals(View.GONE, luck.findViewById(R.id.one).getVisibility());
        type(luck, R.id.single_amount, "1.5");
        type(luck, R.id.num, "2");
        // The total is the amount per packet times the count: 1.5 × 2 = 3.00.
        assertEquals("¥ 3.00", ((TextView) luck.findViewById(R.id.symbol2)).getText().toString());
        luck.findViewById(R.id.luck).performClick();
        String packet = requestIdOf(pay(luck));
        // 10000 − 300 = 9700 cents.
        assertEquals(9700, balance(wallet()));

        RedPacketActivity one = start(RedPacketActivity.class, new Intent(app, RedPacketActivity.class).putExtra("type", "ONE"));
        assertEquals(View.GONE, one.findViewById(R.id.luck).getVisibility());
        Button send = one.findViewById(R.id.one);
        type(one, R.id.amount, "2");
        // A single packet needs a target wallet as well as an amount.
        assertFalse("no receiver yet", send.isEnabled());
        type(one, R.id.rl_target_walletId, bob.id);
        send.performClick();
        String single = requestIdOf(pay(one));

        // The two shares of the lucky packet add up to its whole 3.00.
        assertEquals("3.00", open(packet, bob.id).add(open(packet, carl.id)).toPlainString());
        open(packet, bob.id);
        waitFor(() -> "已领取过该红包".equals(ShadowToast.getTextOfLatestToast()));
        // The single packet names Bob's wallet, so Carl is refused and Bob gets the full 2.00.
        open(single, carl.id);
        waitFor(() -> "这个红包不是发给该钱包的".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2.00", open(single, bob.id).toPlainString());
    }

    /**
     * The bill loads twenty records per pull and stops at the last one.
     */
    @Test
    public void billPagesTwentyRecordsAtATimeUntilTheLast() throws Exception {
        WalletApi.Wallet bob = walletOf("bobo0004", 0);
        installCertificate(openMain("zhao0001", 1000));
        for (int i = 1; i <= 25; i++) {
            // Twenty-five recharges of 1.00 up to 25.00, written straight into the wallet's
            // records.
            wallet().records.add(java.util.Map.of("requestId", "R" + i, "paymentType", "RECHARGE", "direction", "IN",
                    "amount", i + ".00", "status", "SUCCESS", "completeDateTime", "2026-12-01 10:00:" + (10 + i)));
        }
        // a transfer, then a recharge a second later: both booked when the bill opens, each at the time it was paid
        transfer(bob.id, "10");
        Thread.sleep(1000);
        RechargeActivity recharge = start(RechargeActivity.class);
        type(recharge, R.id.amount, "1");
        recharge.findViewById(R.id.add).performClick();
        pay(recharge);
        BillActivity bill = start(BillActivity.class);
        RecyclerView list = bill.findViewById(R.id.recycler_view);
        // The first page holds twenty records.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        pushUp(bill);
        // 25 + the transfer + the recharge = 27, so the second page brings the last 7.
        waitFor(() -> list.getAdapter().getItemCount() == 27);
        pushUp(bill);
        // A third pull finds nothing more, and the count stays 27.
        idle();
        assertEquals(27, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        idle();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("+1.00", ((TextView) first.itemView.findViewById(R.id.num)).getText().toString());
        first.itemView.performClick();
        TransactionDetailActivity detail = next(bill, TransactionDetailActivity.class);
        // The detail's fourth text view is the payment type.
        assertEquals("充值", text(detail.findViewById(android.R.id.content), 4));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        View earlier = next(bill, TransactionDetailActivity.class).findViewById(android.R.id.content);
        assertEquals("转账", text(earlier, 4));
        // The sixth text view holds the time; as text, the first row's must sort after the
        // second's.
        assertTrue(text(detail.findViewById(android.R.id.content), 6).compareTo(text(earlier, 6)) > 0);
    }

    /**
     * The wallet's id card number is changed after opening, so real-name verification fails while
     * the mobile check still passes.
     */
    @Test
    public void accountShowsWhichChecksPassed() {
        openMain("qian0001", 0);
        wallet().idCardNo = "110105194912310021";
        AccountActivity account = start(AccountActivity.class);
        // The 18-digit number keeps its first three and last four digits, with eleven asterisks
        // between them.
        waitFor(() -> "110***********0021".equals(text(account.findViewById(R.id.rl_card), 2)));
        assertEquals("实名认证未通过", text(account.findViewById(R.id.mark), 1));
        assertEquals("手机号认证成功", text(account.findViewById(R.id.auth), 1));
        assertEquals("138****5678", text(account.findViewById(android.R.id.content), 8));
    }

    /**
     * The normal entry starts its list with type NORMAL.
     */
    @Test
    public void myRedPacketsListsReceivedOnesAndOpensTheirDetails() {
        openMain("bobo0003", 0);
        RedPacketListActivity kinds = start(RedPacketListActivity.class);
        kinds.findViewById(R.id.rl_normal).performClick();
        assertEquals("NORMAL", shadowOf(kinds).getNextStartedActivity().getStringExtra("type"));
        // One received red packet of 1.20 gives a count of one and a total of 1.20.
        wallet().records.add(java.util.Map.of("requestId", "R7", "paymentType", "REDPACKET", "direction", "IN",
                "amount", "1.20", "status", "SUCCESS", "completeDateTime", "2026-12-01 10:00:00"));
        RedPacketsActivity mine = start(RedPacketsActivity.class);
        waitFor(() -> "共收到 1 个红包".equals(((TextView) mine.findViewById(R.id.count)).getText().toString()));
        assertEquals("1.20", ((TextView) mine.findViewById(R.id.amount)).getText().toString());
        // The view pager's first page is the received list.
        ListView received = (ListView) ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.view_pager)).getChildAt(0);
        shadowOf(received).performItemClick(0);
        assertEquals("R7", shadowOf(mine).getNextStartedActivity().getStringExtra("requestId"));
    }

    // -- steps

    private java.math.BigDecimal open(String requestId, String walletId) {
        // Claims a red packet into a wallet and returns the amount the result screen received, or
        // null when a toast came instead. Toasts are cleared first so an old toast cannot end the
        // wait.
        ShadowToast.reset();
        RedPacketDetailsActivity details = start(RedPacketDetailsActivity.class,
                new Intent(app, RedPacketDetailsActivity.class).putExtra("requestId", requestId));
        type(details, R.id.rl_wallet, walletId);
        button(details, "领取红包").performClick();
        // Either the result screen starts or a refusal toast appears.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Intent ending = shadowOf(details).getNextStartedActivity();
        return ending == null ? null : new java.math.BigDecimal(ending.getStringExtra("amount"));
    }

    /**
     * Transfers through the pay dialog and returns the request id shown on the result screen.
     */
    private String transfer(String walletId, String amount) {
        TransferActivity transfer = start(TransferActivity.class);
        type(transfer, R.id.rl_target_walletId, walletId);
        type(transfer, R.id.amount, amount);
        transfer.findViewById(R.id.add).performClick();
        return requestIdOf(pay(transfer));
    }

    private String sender() {
        // Matches the wallet's name, which walletOf sets to the username alice001.
        return server.wallet.wallets.values().stream().filter(w -> w.name.equals("alice001")).findFirst().get().id;
    }

    private static String requestIdOf(EndingActivity ending) {
        String content = ((TextView) ending.findViewById(R.id.content)).getText().toString();
        // Takes the text from its first R to the end, so the result text must hold no earlier R.
        return content.substring(content.indexOf('R'));
    }

    /** Logs in as username with a wallet of balanceCents, and opens the wallet from the app's start. */
    private com.welmebex.wepay.ui.activity.MainActivity openMain(String username, long balanceCents) {
        // The wallet is registered before this login opens the wallet entry.
        walletOf(username, balanceCents);
        login(username, "secret1");
        return next(openEntry(), com.welmebex.wepay.ui.activity.MainActivity.class);
    }

    /** A wallet with its pay password and a card at the provider. */
    private WalletApi.Wallet walletOf(String username, long balanceCents) {
        login(username, "secret1");
        WalletApi.Wallet wallet = new WalletApi.Wallet();
        // Ids count up from W200001 by the number of wallets already held.
        wallet.id = "W" + (200001 + server.wallet.wallets.size());
        // Picks the account whose telephone equals the username; get() throws when there is none.
        wallet.userId = server.accounts.values().stream().filter(a -> a.telephone.equals(username)).findFirst().get().userId;
        wallet.name = username;
        wallet.idCardNo = ID_CARD;
        wallet.mobile = MOBILE;
        server.wallet.wallets.put(wallet.id, wallet);
        server.wallet.provider.addWallet(wallet.id, username, ID_CARD, MOBILE, balanceCents);
        // PASSWORD holds the digits that pay types on the keypad.
        server.wallet.provider.setPassword(wallet.id, PASSWORD);
        server.wallet.provider.addCard(wallet.id, "6222020200112233445", MOBILE, "DEBIT_CARD");
        return wallet;
    }

    private long balance(WalletApi.Wallet wallet) {
        // Balances are read from the provider, in cents.
        return server.wallet.provider.balance(wallet.id);
    }

    /** Installs the certificate the SDK asks for when the settings open first, as its screens would. */
    private void installCertificate(com.welmebex.wepay.ui.activity.MainActivity main) throws Exception {
        main.findViewById(R.id.rl_settings).performClick();
        // Without a certificate, settings open the SDK's certificate screen; the steps below do
        // its work through the API instead of its views.
        assertEquals(CertificateActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        com.fenretix.sdk.wepay.net.api.WepayApi api = com.fenretix.sdk.wepay.net.client.RetrofitClient.getInstance()
                .create(app, com.fenretix.sdk.wepay.net.api.WepayApi.class);
        // authSms sends an SMS code and returns the captcha id that the certificate request needs.
        String kaptchaId = api.authSms(new com.fenretix.sdk.wepay.net.bean.RequestBean.IsEncryption(false)).blockingFirst().getKaptchaId();
        // The certificate request carries the device id set in deviceId, the card number, and the
        // code the provider last sent to MOBILE.
        String pfx = api.generateCert(new com.fenretix.sdk.wepay.net.bean.RequestBean.GenerateCert("a1b2c3d4", ID_CARD,
                server.wallet.provider.lastSmsCode(MOBILE), kaptchaId)).blockingFirst().getPfx();
        // The decoded PFX is saved at the path the SDK reads its certificate from.
        com.fenretix.sdk.wepay.utlis.FileUtils.saveFile(com.fenretix.sdk.wepay.b.Constants.certificatePath, com.fenretix.sdk.wepay.a.a.CertificateDecoder.decode(pfx));
    }

    /** Pays in the SDK's pay dialog with the password; the result page the screen goes on to. */
    private static EndingActivity pay(Activity from) {
        Dialog previous = ShadowDialog.getLatestDialog();
        // Waits for a new dialog that is showing and is not the SDK's loading dialog, which leaves
        // the password dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
        View keyboard = ShadowDialog.getLatestDialog().findViewById(com.fenretix.sdk.wepay.R.id.layout_password_keyboard);
        // These are PASSWORD's digits without separators; idling after each key lets the dialog
        // react before the next one.
        for (char digit : "135792".toCharArray()) {
            key(keyboard, String.valueOf(digit)).performClick();
            idle();
        }
        // The last key completes the payment, after which from starts the result screen.
        return next(from, EndingActivity.class);
    }

    private static View key(View root, String label) {
        List<Button> keys = new ArrayList<>();
        collect(root, Button.class, keys);
        // Matches the button's text exactly; get() throws when the keypad has no such key.
        return keys.stream().filter(b -> label.contentEquals(b.getText())).findFirst().get();
    }

    private static Intent nextIntent(Activity from) {
        Intent[] started = new Intent[1];
        // Consumes the intent it returns, so the next call sees the one started after it.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private WalletApi.Wallet wallet() {
        // The wallet of whoever is logged in now.
        return server.wallet.wallets.values().stream().filter(w -> w.userId.equals(app.mSelf.getUserId())).findFirst().get();
    }

    /** The wallet's start from the main screen's entry: the screen it goes on to. */
    private StartActivity openEntry() {
        // The wallet entry on the main screen leads to the wallet's start screen.
        return openEntry(R.string.wepay_wallet, StartActivity.class);
    }

    /** Types into the edit text with that id, or the one in the row with that id. */
    private static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        // When the id names a row, takes the first EditText depth first.
        EditText edit = view instanceof EditText ? (EditText) view : first(view, EditText.class);
        edit.setText(text);
        // Lets text watchers update buttons and totals before the caller checks them.
        idle();
    }

    private static Button button(Activity activity, String text) {
        // Only touchable buttons with exactly this text count; a missing one fails with the text
        // as the message.
        for (View view : activity.findViewById(android.R.id.content).getTouchables()) {
            if (view instanceof Button && text.equals(((Button) view).getText().toString())) return (Button) view;
        }
        throw new AssertionError(text);
    }

    private static View allButton(WithdrawActivity withdraw) {
        // The all link is a touchable text view inside the card view.
        for (View view : withdraw.findViewById(R.id.card_view).getTouchables()) {
            if (view instanceof TextView && "全部".equals(((TextView) view).getText().toString())) return view;
        }
        throw new AssertionError();
    }

    /** Scrolls the list to its end and pushes it up. */
    private static void pushUp(BillActivity bill) {
        RecyclerView list = bill.findViewById(R.id.recycler_view);
        // Scrolling to the last row first makes the pull start from the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        View refresh = bill.findViewById(R.id.refresh_layout);
        long now = android.os.SystemClock.uptimeMillis();
        // Down at y 800, a move to 500, up at 200: a 600-pixel upward drag on the refresh layout.
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, 100, 500, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 100, 200, 0));
    }

    /** The text of the n-th text view (depth first) under the view. */
    private static String text(View root, int n) {
        List<TextView> found = new ArrayList<>();
        collect(root, TextView.class, found);
        // n counts from 1 in depth-first order, root included.
        return found.get(n - 1).getText().toString();
    }

    private static <T extends View> T first(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found.get(0);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // Pre-order: a view comes before its children, and children come in index order, so text
        // and first follow the layout's order.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static void idle() {
        // Waits on a condition that already holds, so only what waitFor does before its first
        // check runs.
        waitFor(() -> true);
    }
}
