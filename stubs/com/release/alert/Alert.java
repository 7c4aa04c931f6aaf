/*
 * Stand-in for the com.release.alert dialog library (no registry serves it): a menu dialog, one row for each
 * item and a cancel row, at the side of the screen its type names. A picked row closes it and tells the
 * listener the row and its position.
 */
package com.release.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Alert {
    public enum Type {
        BOTTOM(Gravity.BOTTOM);

        final int gravity;

        Type(int gravity) {
            this.gravity = gravity;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TextView view, int position);
    }

    private final Context context;
    private final List<String> items = new ArrayList<>();
    private Type type = Type.BOTTOM;
    private OnItemClickListener listener;

    public Alert(Context context) {
        this.context = context;
    }

    public Alert builder(Type type) {
        this.type = type;
        return this;
    }

    public Alert addItem(String item) {
        items.add(item);
        return this;
    }

    public Alert setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i <= items.size(); i++) {
            int position = i;
            TextView row = new TextView(context);
            row.setText(i < items.size() ? items.get(i) : context.getString(android.R.string.cancel));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                dialog.dismiss();
                if (position < items.size() && listener != null) {
                    listener.onItemClick(row, position);
                }
            });
            rows.addView(row);
        }
        dialog.setContentView(rows);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(type.gravity);
        dialog.show();
    }
}
