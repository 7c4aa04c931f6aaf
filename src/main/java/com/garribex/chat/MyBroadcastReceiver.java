/*
 * Starts RestartService when it receives one specific custom broadcast action, and ignores every
 * other intent.
 */
package com.garribex.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        // Calling equals on the constant means a null action is simply not matched.
        if ("com.dwjluoajdlw.zdjowi.action.broadcasttest.startActivity".equals(action)){

            Intent restartIntent=new Intent(context,RestartService.class);

            context.startService(restartIntent);

        }

    }
}
