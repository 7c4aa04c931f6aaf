package com.garribex.chat.xmpp;

/**
 * The connection to the IM server for the logged-in user.
 */
public class XmppConnectionImpl {
    private static final XmppConnectionImpl INSTANCE = new XmppConnectionImpl();
    private String mLoginUserId;

    public static XmppConnectionImpl getInstance() {
        return INSTANCE;
    }

    public void login(String userId) {
        mLoginUserId = userId;
    }

    public void logoutXmpp() {
        mLoginUserId = null;
    }
}
