/*
 * Stand-in for MagicIndicator (see MagicIndicator): what a CommonNavigator shows.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** A view drawn over the titles, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
