package com.garribex.chat.db.dao;

/**
 * Single no-argument callback; no result is passed.
 */
public interface OnCompleteListener {
    void onCompleted();
}
