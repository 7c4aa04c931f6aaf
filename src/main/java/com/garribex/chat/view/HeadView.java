/*
 * An AppCompatImageView with only the two-argument constructor, which is the one inflating it from
 * layout XML needs.
 */
package com.garribex.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A user's avatar.
 */
public class HeadView extends AppCompatImageView {

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
