// Stand-in for the PullToRefresh library's PullToRefreshListView (no registry serves it): the list of a
// pull-to-refresh layout, here a plain ListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends ListView {
    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
