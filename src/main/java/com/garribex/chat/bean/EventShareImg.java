/*
 * Mutable holder for a shared image as a bitmap, a picker image and a file, any of which may be
 * left null depending on the constructor used.
 */
package com.garribex.chat.bean;

import android.graphics.Bitmap;

import com.garribex.chat.view.photopicker.Image;

import java.io.File;

public class EventShareImg {
    private Bitmap bitmapImg;

    /**
     * Returns the File passed to a constructor or to setShareStr.
     */
    public File getShareStr() {
        return shareStr;
    }

    public void setShareStr(File shareStr) {
        this.shareStr = shareStr;
    }

    private Image shareImg;
    private File shareStr;

    /**
     * Only the file is set; bitmap and picker image stay null.
     */
    public EventShareImg(File shareStr) {
        this.shareStr = shareStr;
    }

    /**
     * Sets bitmap and file, leaving the picker image null.
     */
    public EventShareImg(Bitmap bitmapImg, File  shareStr) {
        this.bitmapImg = bitmapImg;
        this.shareStr = shareStr;
    }

    /**
     * Sets all three fields at once.
     */
    public EventShareImg(Bitmap bitmapImg, Image shareImg,  File shareStr ) {
        this.bitmapImg = bitmapImg;
        this.shareImg = shareImg;
        this.shareStr = shareStr;
    }

    public Bitmap getBitmapImg() {
        return bitmapImg;
    }

    public void setBitmapImg(Bitmap bitmapImg) {
        this.bitmapImg = bitmapImg;
    }

    public Image getShareImg() {
        return shareImg;
    }

    public void setShareImg(Image shareImg) {
        this.shareImg = shareImg;
    }
}
