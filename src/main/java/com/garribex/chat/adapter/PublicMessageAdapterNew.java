package com.garribex.chat.adapter;

import android.view.View;

import com.garribex.chat.bean.circle.PublicMessage;

/**
 * An adapter of public messages; what a click on a row's text does isn't in the tree, only that
 * {@link PublicMessageAdapterNewClickListener} hands it on here.
 */
public abstract class PublicMessageAdapterNew {

    abstract void onTextClick(String text, PublicMessage message, long value, View view);
}
