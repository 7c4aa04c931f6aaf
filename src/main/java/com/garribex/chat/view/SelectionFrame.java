/*
 * setContent stores the title, message and listener, and onCreate reads them when the dialog is
 * first shown, so setContent belongs before show. Each button dismisses the dialog and then calls
 * the matching listener method.
 */
package com.garribex.chat.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garribex.chat.R;

/**
 * A confirm dialog: an optional title, a message, cancel and confirm.
 */
public class SelectionFrame extends Dialog {
    private String mTitle;
    private String mMessage;
    private OnSelectionFrameClickListener mListener;

    public SelectionFrame(Context context) {
        super(context);
    }

    public void setContent(String title, String message, OnSelectionFrameClickListener listener) {
        mTitle = title;
        mMessage = message;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selection_frame);
        TextView title = findViewById(R.id.title_tv);
        title.setText(mTitle);
        // A null or empty title hides the title view, leaving only the message.
        title.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.info_tv)).setText(mMessage);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            // Dismissing first means the dialog is already closing when the listener acts.
            dismiss();
            mListener.cancelClick();
        });
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            dismiss();
            mListener.confirmClick();
        });
    }

    public interface OnSelectionFrameClickListener {
        void cancelClick();

        void confirmClick();
    }
}
