package com.garribex.chat.adapter;

import android.view.View;

import com.garribex.chat.bean.circle.PublicMessage;

/**
 * An adapter of public messages; what a click on a row's text does isn't in the tree, only that
 * {@link PublicMessageAdapterClickListener} hands it on here.
 */
public abstract class PublicMessageAdapter {

    abstract void onTextClick(String text, PublicMessage message, long value, View view);
}
