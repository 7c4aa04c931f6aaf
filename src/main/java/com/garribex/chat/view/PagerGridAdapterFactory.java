package com.garribex.chat.view;

import android.widget.ListAdapter;

import java.util.List;

/**
 * Package-private factory that builds a ListAdapter from a list of T values.
 */
interface PagerGridAdapterFactory<T> {
    ListAdapter createPagerGridAdapter(List<T> datas);
}
