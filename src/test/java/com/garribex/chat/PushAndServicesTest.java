/*
 * Checks what the app does at start-up: push set up through JPushUtils, ForegroundService started
 * when the app is created, and RestartService started by a broadcast. restartApp clears the
 * JPushUtils singleton by reflection and calls onCreate again, so each push check sees a helper
 * built as a fresh process would build it. The service tests read the start requests Robolectric
 * queues on the application and run the services through Robolectric's service controller.
 */
package com.garribex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.garribex.chat.ui.MainActivity;
import com.solvelia.jpush.JPushService;
import com.solvelia.jpush.JPushUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

/**
 * Push with the user's consent and its declared service, the foreground service the app starts, and the restart broadcast.
 */
public class PushAndServicesTest extends AppTest {

    @Test
    public void pushStartsOnlyWithTheUsersConsent() throws Exception {
        // With no user logged in, push runs in debug mode but collection consent is off and no
        // registration id exists.
        restartApp();
        assertTrue(JPushInterface.isDebugMode());
        assertFalse(JCollectionAuth.getAuth(app));
        assertEquals("", JPushUtils.getInstance(app).getRegistrationID());

        login("alice01", "secret1");
        // Push is turned off before the restart, so the later isPushStopped check shows that a
        // start with a logged-in user turns it back on.
        JPushUtils.getInstance(app).turnOffPush();
        restartApp();
        assertTrue(JCollectionAuth.getAuth(app));
        assertFalse(JPushUtils.getInstance(app).getRegistrationID().isEmpty());
        assertFalse(JPushUtils.getInstance(app).isPushStopped());
        // getServiceInfo throws NameNotFoundException when JPushService is not declared in the
        // manifest, so the call alone is the check.
        app.getPackageManager().getServiceInfo(new ComponentName(app, JPushService.class), 0);
    }

    @Test
    public void appStartsTheForegroundServiceWhichPostsItsNotification() {
        // The app's own creation, before the test body runs, has already queued this start
        // request.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1, and the checks below
        // read what it passed to startForeground.
        ForegroundService service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(R.id.notify, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("正在运行", shadowOf(notification).getContentText());
        assertEquals("notify", notification.getChannelId());
    }

    @Test
    public void restartBroadcastStartsTheAppAgain() {
        // Drops the start requests queued during app creation, so the next one read comes from the
        // broadcast.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent("com.dwjluoajdlw.zdjowi.action.broadcasttest.startActivity"));
        // Idling delivers the broadcast to its receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(RestartService.class.getName(), restart.getComponent().getClassName());
        RestartService service = Robolectric.buildService(RestartService.class, restart).create().startCommand(0, 1).get();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // After starting MainActivity, the service must have stopped itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Starts the app as a new process does: its push helper is made anew with this app. */
    private void restartApp() throws Exception {
        Field instance = JPushUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app.onCreate();
    }
}
