/*
 * Stand-in for the youth banner library (no registry serves it): what loads a banner's pictures.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
