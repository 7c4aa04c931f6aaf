/*
 * Drives WalletPay.evoke from the host activity that WalletTestBase builds, against the local
 * wallet server. With no certificate saved, evoke starts CertificateActivity. With a certificate
 * installed and a password set on the server, it shows the pay dialog instead. Digits typed on
 * that dialog's keyboard go to the server, and the result arrives through walletPayCallback, which
 * the base records as strings. The server's answers come asynchronously, so each test polls with
 * waitFor or waitForDialog while the main looper is idled.
 */
package com.fenretix.sdk.wepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenretix.sdk.wepay.ui.activity.CertificateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** WalletPay's own jobs: configure, evoke and the certificate gate, the pay dialog, deleting the certificate. */
public class WalletPayTest extends WalletTestBase {

    @Test
    public void evokeWithoutCertificateAsksToInstallOne() throws Exception {
        evoke("RECHARGE", 500);
        Intent intent = next(host);
        // Evoke routes through certificate verification and keeps the requested business code in a
        // separate extra.
        assertEquals(CertificateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("VERIFY_CERT", intent.getStringExtra("currentBusinessCode"));
        assertEquals("RECHARGE", intent.getStringExtra("businessCode"));
    }

    @Test
    public void rechargeThroughThePayDialog() throws Exception {
        server.setPassword(WALLET, PASSWORD);
        server.addCard(WALLET, "6222020200112233445", MOBILE, "DEBIT_CARD");
        installCertificate();
        evoke("RECHARGE", 2550);
        Dialog dialog = waitForDialog(null);
        // 2550 cents is shown as 25.50, and the bank line ends with the last four digits of the
        // card number given to addCard, 3445.
        assertEquals("¥  25.50", ((TextView) dialog.findViewById(R.id.amount)).getText().toString());
        assertEquals("工商银行(3445)", ((TextView) dialog.findViewById(R.id.bank_num)).getText().toString());
        // These are the digits of PASSWORD in the same order, so the server accepts them.
        type(dialog.findViewById(R.id.layout_password_keyboard).getRootView(), "135792");
        waitFor(() -> !callbacks.isEmpty());
        assertEquals("RECHARGE SUCCESS null", callbacks.get(0));
        // The wallet was opened with 10000 cents, so a 2550 recharge leaves 12550.
        assertEquals(12550, server.balance(WALLET));
    }

    @Test
    public void transferDialogWaitsForASlowBalance() throws Exception {
        server.setPassword(WALLET, PASSWORD);
        installCertificate();
        // The server delays its balance answer, and the dialog found must still show the wallet's
        // 10000 cents as 100.00.
        server.delayQuery(1000);
        evoke("TRANSFER", 5000);
        Dialog dialog = waitForDialog(null);
        assertEquals("余额  (剩余¥100.00)", ((TextView) dialog.findViewById(R.id.bank_num)).getText().toString());
    }

    @Test
    public void refusedCertificateSmsHidesTheSpinner() throws Exception {
        pay.evoke("M1", WALLET, "T0", "RECHARGE", ""); // a token the server no longer knows: it refuses the SMS
        CertificateActivity screen = open(CertificateActivity.class, next(host));
        screen.findViewById(R.id.authentication).performClick();
        // The loading dialog shown for the SMS request must close on the refusal, and the
        // certificate screen must stay open rather than finish.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }
}
