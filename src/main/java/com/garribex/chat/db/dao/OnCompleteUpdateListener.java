package com.garribex.chat.db.dao;

/**
 * Like OnCompleteListener2, with an extra update callback.
 */
public interface OnCompleteUpdateListener {
    void onCompleted();

    void onLoading(int progress, int total);

    void update();
}
