package com.garribex.chat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garribex.chat.ui.MainActivity;

/**
 * Started by {@link MyBroadcastReceiver}: starts the app again at its launcher, then stops.
 */
public class RestartService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        stopSelf();
        return START_NOT_STICKY;
    }
}
