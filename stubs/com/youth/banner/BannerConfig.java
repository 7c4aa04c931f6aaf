/*
 * Stand-in for the youth banner library (no registry serves it): the banner's settings.
 */
package com.youth.banner;

public class BannerConfig {
    /** Banner style: a row of dots, one for each picture. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred under the pictures (otherwise at the right). */
    public static final int CENTER = 6;
}
