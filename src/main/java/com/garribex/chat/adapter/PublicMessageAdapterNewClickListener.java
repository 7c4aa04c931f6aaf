/*
 * Holds a PublicMessageAdapterNew, a text, a PublicMessage and a long. When its view is clicked,
 * it passes all four and the clicked view to that adapter's onTextClick.
 */
package com.garribex.chat.adapter;

import android.view.View;

import com.garribex.chat.bean.circle.PublicMessage;

public final class PublicMessageAdapterNewClickListener implements View.OnClickListener {
    public final PublicMessageAdapterNew adapter;
    public final String text;
    public final PublicMessage message;
    /**
     * Every field is final, so an instance always reports the values it was built with.
     */
    public final long longValue;

    public PublicMessageAdapterNewClickListener(PublicMessageAdapterNew publicMessageAdapterNew, String text, PublicMessage publicMessage, long value) {
        this.adapter = publicMessageAdapterNew;
        this.text = text;
        this.message = publicMessage;
        this.longValue = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.onTextClick(this.text, this.message, this.longValue, view);
    }
}
