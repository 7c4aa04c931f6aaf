/*
 * Stand-in for the JPush push SDK (see JPushInterface): the service the app declares for the SDK. The push
 * service can't be had, so it binds to nothing and does no work.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
