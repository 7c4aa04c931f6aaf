/*
 * A full-width dialog that hands text to a caller-supplied listener. The close icon only dismisses
 * it. The confirm button dismisses it, reads the trimmed text of tvMessage and passes that text to
 * the SureEditListener, if one was set through setSureListener.
 */
package com.garribex.chat.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.garribex.chat.R;

public class EditDialog extends AppCompatDialog {

    public interface SureEditListener {
        void sure(String content);
    }

    /**
     * May stay null; confirming then just closes the dialog without reporting any text.
     */
    SureEditListener sureListener;

    public EditDialog(Context context) {
        super(context);
    }

    public void setSureListener(SureEditListener sureListener) {
        this.sureListener = sureListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dele_msg);
        // Stretches the window to the screen width; the layout alone would not decide the dialog's
        // width.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        final TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
        ImageView colseImg = (ImageView) findViewById(R.id.close_edit);
        colseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Button sendButton = (Button) findViewById(R.id.btnConfirm);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text view still holds its content after dismissal, so reading it afterwards
                // works. The listener runs once the dialog is already closing.
                dismiss();
                String content = tvMessage.getText().toString().trim();
                if (sureListener != null) {
                    sureListener.sure(content);
                }
            }
        });
    }

}
