package com.garribex.chat.ui.me.redpacket;

import com.garribex.chat.ui.me.BankWithMoneyActivity;

/**
 * The withdrawal screen: a withdrawal to a bank card, which the server records for the administrator to pay.
 */
public class QuXianActivity extends BankWithMoneyActivity {
    // the amount of a withdrawal being paid out
    public static String amount;
}
