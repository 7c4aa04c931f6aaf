/*
 * Started service that moves itself to the foreground with a minimal notification on each start
 * command. Binding is not supported, since onBind returns null.
 */
package com.garribex.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class ForegroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道
            NotificationChannel notificationChannel = new NotificationChannel("notify"
                    , "推送通知"
                    , NotificationManager.IMPORTANCE_DEFAULT);
            managerCompat.createNotificationChannel(notificationChannel);
        }

        // The channel id here must equal the one created above. On Android 8.0 and later a
        // notification needs an existing channel.
        Notification notification = new NotificationCompat.Builder(getApplicationContext(),
                "notify")
                .setContentText("正在运行")
                .setSmallIcon(R.mipmap.icon)
                .build();
        // A fixed resource id keeps repeated start commands updating one notification instead of
        // posting new ones.
        startForeground(R.id.notify,notification);
        return super.onStartCommand(intent, flags, startId);
    }

}
