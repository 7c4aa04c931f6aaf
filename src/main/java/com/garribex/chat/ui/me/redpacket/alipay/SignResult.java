package com.garribex.chat.ui.me.redpacket.alipay;

/**
 * The server's answer to an order: its out order number (for PayPal, the address of its pay page).
 */
public class SignResult {
    private String outOrderNo;

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }
}
