/*
 * Observable data-binding item holding a member's nickname, user id and selection flag; each
 * setter tells bound views that its property changed.
 */
package com.garribex.chat.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

// 发红包 选做成员
public class MucSendRedSelectBean extends BaseObservable {

    private String nickname;

    private boolean mSelect;

    private String userId;

    @Bindable
    public String getNickname() {
        // Returns an empty string instead of null, so bound text never receives null.
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getUserId() {
        // Same null-to-empty rule as the nickname getter.
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(9);
    }

    @Bindable
    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        this.mSelect = select;
        // Notifies observers with a fixed numeric field id; only views listening for that id
        // refresh.
        notifyPropertyChanged(8);
    }
}
