package com.garribex.chat.db.dao;

/**
 * Adds onLoading(progress, total) alongside the no-argument completion.
 */
public interface OnCompleteListener2 {
    void onCompleted();

    void onLoading(int progress, int total);
}
