/*
 * Parcelable note content of text, title, an images string and a long time, written to and read
 * from a Parcel in one fixed order.
 */
package com.garribex.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NoteBody implements Parcelable {

    public String text;
    public String title;
    public String images;
    public long time;

    public NoteBody() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift values into the wrong fields.
     */
    protected NoteBody(Parcel in) {
        text = in.readString();
        title = in.readString();
        images = in.readString();
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(title);
        dest.writeString(images);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild single instances and arrays when unparceling.
     */
    public static final Creator<NoteBody> CREATOR = new Creator<NoteBody>() {
        @Override
        public NoteBody createFromParcel(Parcel in) {
            return new NoteBody(in);
        }

        @Override
        public NoteBody[] newArray(int size) {
            return new NoteBody[size];
        }
    };
}
