/*
 * Sets an ImageView's picture from a drawable resource ID.
 */
package com.welmebex.wepay.ui.view.adapter;

import android.widget.ImageView;

public class BindingAdapters {

    public static void setSrc(ImageView image, int resId) {
        image.setImageResource(resId);
    }

}
