/*
 * Holds one image address; toString prints it inside the class name, showing null when unset.
 */
package com.garribex.chat.bean;

/**
 * One picture of the mall's banner.
 */
public class MallBannerBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return "MallBannerBean{imgUrl='" + imgUrl + "'}";
    }
}
