/*
 * A screen with only a title bar, titled with the receipt-payment string.
 */
package com.garribex.chat.pay;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.TitleOnlyActivity;

public class ReceiptActivity extends TitleOnlyActivity {

    public ReceiptActivity() {
        super(R.string.receipt_payment);
    }
}
