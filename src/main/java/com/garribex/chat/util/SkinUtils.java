package com.garribex.chat.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.garribex.chat.R;

/**
 * The app's skin: the colours screens take from the theme rather than from their own layouts.
 */
public class SkinUtils {

    public static Skin getSkin(Context context) {
        return new Skin(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public static class Skin {
        private final int accentColor;

        Skin(int accentColor) {
            this.accentColor = accentColor;
        }

        public int getAccentColor() {
            return accentColor;
        }
    }
}
