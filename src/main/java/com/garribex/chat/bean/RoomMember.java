/*
 * Parcelable pair of a member's id and name, so a member can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the two strings in the same order.
 */
package com.garribex.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of a group chat.
 */
public class RoomMember implements Parcelable {
    private String userId;
    private String userName;

    public RoomMember() {
    }

    /**
     * Reads userId and then userName, matching writeToParcel; a null that was written reads back
     * as null.
     */
    protected RoomMember(Parcel in) {
        userId = in.readString();
        userName = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when it unparcels a member.
     */
    public static final Creator<RoomMember> CREATOR = new Creator<RoomMember>() {
        @Override
        public RoomMember createFromParcel(Parcel in) {
            return new RoomMember(in);
        }

        @Override
        public RoomMember[] newArray(int size) {
            return new RoomMember[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
