/*
 * Lets one mall good travel between screens as a Parcelable. writeToParcel flattens the eight
 * fields, and CREATOR rebuilds an instance through the protected Parcel constructor. The public
 * no-argument constructor and the setters build one field by field instead.
 */
package com.garribex.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A good of the mall. goodsNum is its stock, detailsIntroduce the addresses of its detail pictures.
 */
public class MallGoodBean implements Parcelable {
    private String id;
    private String goodsName;
    private String goodsInfo;
    private double goodsMoney;
    private String mainImg;
    private String typeName;
    /**
     * Stock is held as text, not a number, so a caller must parse it before comparing or counting.
     */
    private String goodsNum;
    private List<String> detailsIntroduce;

    public MallGoodBean() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A parcel carries no
     * field names, so swapping two reads, or adding a field on only one side, shifts every later
     * value into the wrong field.
     */
    protected MallGoodBean(Parcel in) {
        id = in.readString();
        goodsName = in.readString();
        goodsInfo = in.readString();
        goodsMoney = in.readDouble();
        mainImg = in.readString();
        typeName = in.readString();
        goodsNum = in.readString();
        // A null list written by writeStringList reads back here as null, so a good without detail
        // pictures survives the round trip unchanged.
        detailsIntroduce = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsName);
        dest.writeString(goodsInfo);
        dest.writeDouble(goodsMoney);
        dest.writeString(mainImg);
        dest.writeString(typeName);
        dest.writeString(goodsNum);
        dest.writeStringList(detailsIntroduce);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android's parcel code looks up this public static field by the exact name CREATOR to rebuild
     * the object, so renaming it breaks unparcelling.
     */
    public static final Creator<MallGoodBean> CREATOR = new Creator<MallGoodBean>() {
        @Override
        public MallGoodBean createFromParcel(Parcel in) {
            return new MallGoodBean(in);
        }

        @Override
        public MallGoodBean[] newArray(int size) {
            // Returns a typed array of the given size, its slots still null, for parcelling arrays
            // of goods.
            return new MallGoodBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public double getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(double goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public List<String> getDetailsIntroduce() {
        return detailsIntroduce;
    }

    public void setDetailsIntroduce(List<String> detailsIntroduce) {
        this.detailsIntroduce = detailsIntroduce;
    }
}
