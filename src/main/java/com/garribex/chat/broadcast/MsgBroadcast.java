package com.garribex.chat.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * The broadcasts that tell the screens the messages changed.
 */
public class MsgBroadcast {
    // the message list changed
    public static final String ACTION_MSG_UI_UPDATE = "com.dwjluoajdlw.zdjowi.action.msg_ui_update";
    // the unread count changed
    public static final String ACTION_MSG_NUM_UPDATE = "com.dwjluoajdlw.zdjowinotify_msg_subscript";
    // the IM server refused the user's login
    public static final String ACTION_NOT_AUTHORIZED = "com.dwjluoajdlw.zdjowinot_authorized";

    public static void broadcastMsgUiUpdate(Context context) {
        send(context, ACTION_MSG_UI_UPDATE);
    }

    public static void broadcastMsgNumUpdate(Context context) {
        send(context, ACTION_MSG_NUM_UPDATE);
    }

    public static void broadcastNotAuthorized(Context context) {
        send(context, ACTION_NOT_AUTHORIZED);
    }

    private static void send(Context context, String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
