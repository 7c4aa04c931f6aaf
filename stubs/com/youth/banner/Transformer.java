/*
 * Stand-in for the youth banner library (no registry serves it): the ways a banner turns its pages.
 */
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    /** The leaving page slides away; the next one rises from behind it, growing and fading in. */
    public static final ViewPager.PageTransformer DepthPage = (page, position) -> {
        boolean behind = position > 0 && position < 1;
        float scale = behind ? 0.75f + 0.25f * (1 - position) : 1f;
        page.setAlpha(behind ? 1 - position : 1f);
        page.setTranslationX(behind ? page.getWidth() * -position : 0f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    };
}
