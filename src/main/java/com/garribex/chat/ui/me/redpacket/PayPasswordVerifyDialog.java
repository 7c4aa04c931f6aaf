/*
 * Shows an action text and an amount, then watches a password field. As soon as the field holds
 * six characters, the dialog closes itself and passes the text to the listener. onCreate reads
 * action, and the watcher calls the listener, so setAction and setOnInputFinishListener belong
 * before show.
 */
package com.garribex.chat.ui.me.redpacket;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.garribex.chat.R;

/**
 * Asks for the six-digit payment password of a payment of the given amount; the sixth digit ends the input.
 */
public class PayPasswordVerifyDialog extends Dialog {
    /**
     * Shown after "¥" exactly as given, with no formatting, so "8.80" becomes "¥8.80".
     */
    private final String amount;
    private String action;
    private OnInputFinishListener listener;

    public PayPasswordVerifyDialog(Context context, String amount) {
        super(context);
        this.amount = amount;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setOnInputFinishListener(OnInputFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_password_verify);
        ((TextView) findViewById(R.id.tv_action)).setText(action);
        ((TextView) findViewById(R.id.tv_money)).setText("¥" + amount);
        EditText password = findViewById(R.id.et_password);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on the edit that makes the length exactly six; a paste that jumps from
                // under six to over six at once matches nothing.
                if (s.length() == 6) {
                    dismiss();
                    listener.onInputFinish(s.toString());
                }
            }
        });
    }

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }
}
