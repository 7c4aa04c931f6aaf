/*
 * Makes one shipping address Parcelable so it can pass between screens in an Intent. writeToParcel
 * writes the five strings, the protected constructor reads them back, and CREATOR is the entry
 * point the platform calls to do so. The no-argument constructor and the setters build an address
 * field by field.
 */
package com.garribex.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipping address of the user: area is the region's names joined, fullAddress the rest.
 */
public class ShippingAddress implements Parcelable {
    private String id;
    private String name;
    private String phone;
    private String area;
    private String fullAddress;

    public ShippingAddress() {
    }

    /**
     * Must read id, name, phone, area and fullAddress in the order writeToParcel wrote them. A
     * mismatch swaps values without any error, for example leaving the phone number in name.
     */
    protected ShippingAddress(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        area = in.readString();
        fullAddress = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(area);
        dest.writeString(fullAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by this exact name when an address is unparcelled; without it, unparcelling
     * throws.
     */
    public static final Creator<ShippingAddress> CREATOR = new Creator<ShippingAddress>() {
        @Override
        public ShippingAddress createFromParcel(Parcel in) {
            return new ShippingAddress(in);
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }
}
