/*
 * Stand-in for the app's Alipay payment (the Alipay billing service can't be had): no payment is made, so
 * every purchase answers unpaid and what it would buy stays unbought.
 */
package com.garribex.chat.ui.me.redpacket.alipay;

import android.app.Activity;

import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.util.ToastUtil;

public class AlipayHelper {

    /**
     * Pays for the price item priceId; here always unpaid.
     */
    public static void recharge(Activity activity, CoreManager coreManager, String priceId) {
        ToastUtil.showToast(activity, "支付未完成");
    }
}
