package com.garribex.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A screen's top bar laid under the status bar: its children stand in a column, below the status bar's
 * height when the screen draws behind it.
 */
public class MergerStatus extends LinearLayout {

    public MergerStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getFitsSystemWindows()) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            setPadding(getPaddingLeft(), id > 0 ? getResources().getDimensionPixelSize(id) : 0, getPaddingRight(), getPaddingBottom());
        }
    }
}
