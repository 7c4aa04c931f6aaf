/*
 * Sets up each wallet SDK test: before each test it starts a local wallet server and points
 * RetrofitClient at it through a system property. It also fixes the device's ANDROID_ID, opens
 * wallet W1 with 10000 cents, and builds a host activity on which the WalletPay instance is
 * configured and initialised. Results from WalletPay are appended to callbacks as "source status
 * message" strings. evoke and installCertificate prepare server-side state and start businesses.
 * waitFor, next, open, waitForDialog and type drive the UI by idling the main looper and polling
 * for started screens, dialogs and keyboard buttons.
 */
package com.fenretix.sdk.wepay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.net.client.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.wallet.WalletServer;

/**
 * The wallet SDK as its host (the wallet screens) uses it: an activity that configures WalletPay and evokes it,
 * against the wallet server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WalletTestBase {
    static final String WALLET = "W1";
    static final String ID_CARD = "110101199003077777";
    static final String MOBILE = "13812345678";
    /**
     * The pay password as handed to server.setPassword; the tests type its digits, 135792, on the
     * SDK keyboard.
     */
    static final String PASSWORD = "1;3;5;7;9;2";

    WalletServer server;
    AppCompatActivity host;
    WalletPay pay;
    final List<String> callbacks = new ArrayList<>();

    @Before
    public void startWallet() throws Exception {
        server = WalletServer.start();
        // Every request RetrofitClient builds in the test goes to this server's url; stopWallet
        // clears the property again after the test.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.url());
        // The same ANDROID_ID string is passed to generateCert in installCertificate.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        server.addWallet(WALLET, "张三", ID_CARD, MOBILE, 10000);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // getInstance returns the shared WalletPay, so each test sets environment, colours and
        // callback again and binds it to the new host with init.
        pay = WalletPay.Companion.getInstance();
        pay.setEnvironment("qa");
        pay.setColor("#1494FC", "#FFFFFF");
        pay.init(host);
        // Each result becomes one string such as "RECHARGE SUCCESS null", the form the tests
        // compare against.
        pay.walletPayCallback = (source, status, message) -> callbacks.add(source + " " + status + " " + message);
    }

    @After
    public void stopWallet() {
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Evokes the business with a token the server opened for amountCents. */
    void evoke(String business, long amountCents) {
        // The server opens a token for this wallet, business and amount, and evoke receives it;
        // idle then runs what evoke posted to the main looper before the test looks for screens.
        pay.evoke("M1", WALLET, server.createToken(WALLET, business, amountCents), business, "");
        idle();
    }

    /** Installs the certificate generateCert gives, where evoke looks for it. */
    void installCertificate() throws Exception {
        // An ACCESS_SAFETY evoke for 0 cents gives the SDK a token before the direct API calls;
        // the screen it starts is taken off the queue so a later next() does not return it.
        evoke("ACCESS_SAFETY", 0);
        shadowOf(host).getNextStartedActivity();
        com.fenretix.sdk.wepay.net.api.WepayApi api = RetrofitClient.getInstance().create(host, com.fenretix.sdk.wepay.net.api.WepayApi.class);
        // authSms makes the server issue an SMS code for the wallet's mobile and returns the
        // kaptchaId that generateCert must repeat; lastSmsCode reads that code back from the
        // server.
        String kaptchaId = api.authSms(new com.fenretix.sdk.wepay.net.bean.RequestBean.IsEncryption(false)).blockingFirst().getKaptchaId();
        String pfx = api.generateCert(new com.fenretix.sdk.wepay.net.bean.RequestBean.GenerateCert(
                "a1b2c3d4", ID_CARD, server.lastSmsCode(MOBILE), kaptchaId)).blockingFirst().getPfx();
        // The pfx is decoded and written where evoke looks, so the next evoke skips
        // CertificateActivity and goes to the pay dialog.
        com.fenretix.sdk.wepay.utlis.FileUtils.saveFile(com.fenretix.sdk.wepay.b.Constants.certificatePath, com.fenretix.sdk.wepay.a.a.CertificateDecoder.decode(pfx));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each 10 ms sleep and idle, for up to 2000 rounds (about
        // 20 seconds of sleeping) before the test fails.
        for (int i = 0; i < 2000; i++) {
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
            idle();
        }
        fail("timed out");
    }

    /** Waits for the activity to start the next screen, and returns its intent. */
    static Intent next(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the array keeps the one the
        // lambda saw as non-null.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Dialog waitForDialog(Dialog previous) throws InterruptedException {
        // Ignores the given earlier dialog, hidden dialogs and the SDK's LoadingDialog; pass null
        // when no earlier dialog should be skipped.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof
                com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** Presses the keys of the SDK's keyboard in root, one per digit. */
    static void type(View root, String digits) {
        // The keyboard is looked up from root, so any view of the dialog's window works; a digit
        // with no matching button makes key return null, and performClick then throws.
        View keyboard = root.findViewById(R.id.layout_password_keyboard);
        for (char digit : digits.toCharArray()) {
            key((ViewGroup) keyboard, String.valueOf(digit)).performClick();
            // Idling after each press lets the keyboard's handlers run before the next digit.
            idle();
        }
    }

    /**
     * Searches the view tree depth first for a Button whose text equals label exactly, returning
     * the first match in child order, or null.
     */
    private static Button key(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) return (Button) child;
            if (child instanceof ViewGroup) {
                Button found = key((ViewGroup) child, label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
