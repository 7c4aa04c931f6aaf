package com.garribex.chat.ui.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: the core manager and the screen as a context.
 */
public class BaseActivity extends AppCompatActivity {
    protected final CoreManager coreManager;
    protected Context mContext;
    private boolean loginRequired = true;

    public BaseActivity() {
        mContext = this;
        coreManager = new CoreManager(this);
    }

    /**
     * Marks the screen as usable without a logged-in user.
     */
    protected void noLoginRequired() {
        loginRequired = false;
    }
}
