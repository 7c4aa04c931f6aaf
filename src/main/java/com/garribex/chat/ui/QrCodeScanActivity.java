/*
 * A screen showing only a title bar, titled R.string.scanning, with the back button
 * TitleOnlyActivity wires.
 */
package com.garribex.chat.ui;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.TitleOnlyActivity;

public class QrCodeScanActivity extends TitleOnlyActivity {

    public QrCodeScanActivity() {
        super(R.string.scanning);
    }
}
