/*
 * An adapter's getView passes its recycled row to get. A null row is inflated and gets a fresh
 * holder in its tag, while any other row returns the holder already tagged on it. getView then
 * looks each child up once and serves it from the SparseArray afterwards.
 */
package com.garribex.chat.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row's views, kept on the row so a recycled row is not looked up again.
 */
public class CommonViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private CommonViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        // Rows must have been made by this class, or the tag cast fails.
        return (CommonViewHolder) convertView.getTag();
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public View getConvertView() {
        return convertView;
    }
}
