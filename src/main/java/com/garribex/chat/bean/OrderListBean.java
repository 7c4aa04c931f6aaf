/*
 * Plain holder of an order row with getters and setters and no logic; every field keeps its
 * default until set.
 */
package com.garribex.chat.bean;

/**
 * One order of the user: the good it bought, its unit price and the quantity.
 */
public class OrderListBean {
    private String goodsImg;
    private String goodsName;
    private double goodsMoney;
    private int goodsNum;
    /**
     * A nested good beside the flat name, image and price fields; these are separate fields, and
     * nothing here keeps them in step with it.
     */
    private MallGoodBean goods;

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(double goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    /**
     * Here the quantity is an int, whereas MallGoodBean keeps its stock as a String. A total is
     * not stored: for 12.5 × 3 a caller gets 37.5.
     */
    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public MallGoodBean getGoods() {
        return goods;
    }

    public void setGoods(MallGoodBean goods) {
        this.goods = goods;
    }
}
