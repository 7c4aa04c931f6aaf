/*
 * Parcelable note record with author id, nickname, collect and praise ints, time, note id, text,
 * title and a nested NoteBody. The Parcel constructor and writeToParcel must handle fields in the
 * same sequence, with the body last as a nested parcelable.
 */
package com.garribex.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NoteInfoModel implements Parcelable {

    public long userId;
    public String nickname;
    public int isCollect;
    public int isPraise;
    public String time;
    public String noteId;
    public String text;
    public String title;
    public NoteBody body;

    public NoteInfoModel() {
    }

    /**
     * Order and types mirror writeToParcel: userId as a long, isCollect and isPraise as ints.
     */
    protected NoteInfoModel(Parcel in) {
        userId = in.readLong();
        nickname = in.readString();
        isCollect = in.readInt();
        isPraise = in.readInt();
        time = in.readString();
        noteId = in.readString();
        text = in.readString();
        title = in.readString();
        // Uses NoteBody's class loader to find its CREATOR; a null body written earlier comes back
        // as null.
        body = in.readParcelable(NoteBody.class.getClassLoader());
    }

    public static final Creator<NoteInfoModel> CREATOR = new Creator<NoteInfoModel>() {
        @Override
        public NoteInfoModel createFromParcel(Parcel in) {
            return new NoteInfoModel(in);
        }

        @Override
        public NoteInfoModel[] newArray(int size) {
            return new NoteInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(nickname);
        dest.writeInt(isCollect);
        dest.writeInt(isPraise);
        dest.writeString(time);
        dest.writeString(noteId);
        dest.writeString(text);
        dest.writeString(title);
        dest.writeParcelable(body, flags);
    }
}
