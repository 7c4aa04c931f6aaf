/*
 * Tests ImVideoCallActivity with both call parties in one app. setUp registers bob and leaves the
 * app logged in as alice with the server config loaded. connect logs the app in as either side and
 * opens MainActivity, whose start-up connects that side's IM, so each side's messages are
 * delivered while it is the logged-in user. callBob starts the caller's screen through the
 * companion start method, and incomingCall reconnects as bob and opens the screen his invite
 * starts. The checks read screen views, the newest posted notification, RtcEngine members of the
 * test's channel, and the last message type in the local friend table.
 */
package com.garribex.chat.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garribex.chat.AppConfig;
import com.garribex.chat.AppTest;
import com.garribex.chat.R;
import com.garribex.chat.bean.message.ChatMessage;
import com.garribex.chat.db.SQLiteHelper;
import com.garribex.chat.ui.MainActivity;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.xmpp.ListenerManager;
import com.garribex.chat.xmpp.listener.ChatMessageListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.RtcEngine;

/**
 * A one-to-one video call between alice (who calls) and bob, both in this one app: each side's IM
 * messages go out while the app is logged in as that side.
 */
public class ImVideoCallTest extends AppTest {
    /**
     * Each call screen opened through open(); endScreens pauses, stops and destroys them all after
     * each test.
     */
    private final List<ActivityController<ImVideoCallActivity>> screens = new ArrayList<>();
    /**
     * A new channel name per test, so RtcEngine.members for this app id and channel counts only
     * this test's joins.
     */
    private final String channel = "call" + System.nanoTime();
    private String aliceId;
    private String bobId;

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer needs media info for any data source it is given, and every
        // source gets a default one so the ring can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Both permissions start granted, and the permission tests deny them again.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        bobId = register("bobby01", "secret2");
        // Logging in as bob during register would leave him current, so alice is logged in last
        // and callBob's invite goes out as her.
        login("alice01", "secret1");
        // the server's config, as the app loads it first (alice's IM connects later, when the test needs it)
        boolean[] loaded = {false};
        CoreManager.loadConfig(app, () -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        // getSelf reads the user login stored, alice.
        aliceId = new CoreManager(app).getSelf().getUserId();
    }

    @After
    public void endScreens() {
        for (ActivityController<ImVideoCallActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void answeredCallRunsTheClockOnBothSidesUntilOneHangsUp() {
        ImVideoCallActivity caller = callBob();
        assertEquals("正在呼叫中...", text(caller, R.id.tv_tip));
        // notificationText reads the newest notification, so each side's notification is checked
        // right after that side's screen opens.
        assertEquals("等待对方接听", notificationText());

        ImVideoCallActivity callee = incomingCall();
        assertEquals(View.VISIBLE, callee.findViewById(R.id.lin_receive).getVisibility());
        assertEquals("alice01", text(callee, R.id.tv_name));
        assertEquals("邀请你进行视频通话...", notificationText());
        click(callee, R.id.img_answer);
        // Two channel members show both screens joined the engine once bob answered.
        waitFor(() -> talking(caller) && talking(callee));
        assertEquals(2, RtcEngine.members(config().agoraAppId, channel).size());
        // Advancing the looper clock by one second lets the caller's timer reach 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "00:01".contentEquals(text(caller, R.id.tv_calling_time)));

        click(callee, R.id.img_end_call);
        // The caller's screen must finish too, before alice's IM has delivered anything about the
        // hang-up.
        waitFor(caller::isFinishing);
        assertTrue(callee.isFinishing());
        // alice is told of the hang-up by the IM
        connect("alice01", "secret1");
        // The app reconnects as alice, and her conversation with bob must end with message type
        // 114.
        waitFor(() -> lastMessageType(aliceId, bobId) == 114);
    }

    @Test
    public void refusedCallEndsTheCallersScreen() {
        ImVideoCallActivity caller = callBob();
        ImVideoCallActivity callee = incomingCall();
        click(callee, R.id.img_refuse);
        assertTrue(callee.isFinishing());
        // Refusing finishes bob's screen at once and stores type 113 as the last message of his
        // conversation with alice.
        assertEquals(113, lastMessageType(bobId, aliceId));

        connect("alice01", "secret1");
        // Alice's screen finishes only after the app reconnects as her and her IM delivers bob's
        // answer.
        waitFor(caller::isFinishing);
    }

    @Test
    public void callNobodyAnswersEndsAfterThirtySeconds() throws InterruptedException {
        // Wall-clock time is measured: the loop idles and sleeps 50 ms until the screen finishes
        // or 40 seconds pass, and the finish must come no earlier than 30 seconds.
        long start = System.currentTimeMillis();
        ImVideoCallActivity caller = callBob();
        while (!caller.isFinishing() && System.currentTimeMillis() - start < 40_000) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(caller.isFinishing());
        assertTrue(System.currentTimeMillis() - start >= 30_000);
        // the cancel is kept in the conversation and sent to bob
        assertEquals(113, lastMessageType(aliceId, bobId));
        connect("bobby01", "secret2");
        waitFor(() -> lastMessageType(bobId, aliceId) == 113);
    }

    @Test
    public void theCallerHearsTheRing() {
        List<MediaPlayer> rings = new ArrayList<>();
        // Records each MediaPlayer created from here on, and exactly one must exist and be playing
        // once the call screen is open.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> rings.add(player));
        callBob();
        assertTrue(rings.size() == 1 && rings.get(0).isPlaying());
    }

    @Test
    public void anInviteCancelledBeforeTheCalleeIsOnlineOpensNoCall() {
        // Counts send-state changes of outgoing IM messages while the listener is registered.
        int[] sent = {0};
        ChatMessageListener sender = new ChatMessageListener() {
            @Override
            public void onMessageSendStateChange(int messageState, String msgId) {
                sent[0]++;
            }

            @Override
            public boolean onNewMessage(String fromUserId, ChatMessage message, boolean isGroupMsg) {
                return false;
            }
        };
        ListenerManager.getInstance().addChatMessageListener(sender);
        ImVideoCallActivity caller = callBob();
        waitFor(() -> sent[0] == 1); // the invite reaches the IM server before the cancel
        // The listener is removed after the invite so it does not stay registered with
        // ListenerManager.
        ListenerManager.getInstance().removeChatMessageListener(sender);
        // a tap later than the other tests' first ones (the screen's filter of second taps keeps its time)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(caller, R.id.img_end_call);
        connect("bobby01", "secret2");
        waitFor(() -> lastMessageType(bobId, aliceId) == 113);
        // No activity was started for bob after he connected, so the invite followed by type 113
        // opened no call screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void muteAndSwitchCameraReachTheEngine() {
        ImVideoCallActivity caller = callBob();
        // Only alice has joined this channel, so its first member is the caller's engine.
        RtcEngine engine = RtcEngine.members(config().agoraAppId, channel).get(0);
        View mute = caller.findViewById(R.id.img_mute);
        click(caller, R.id.img_mute);
        assertTrue(mute.isSelected() && engine.isLocalAudioMuted());
        // The second tap turns both the button's selected state and the engine's audio mute off
        // again.
        click(caller, R.id.img_mute);
        assertFalse(mute.isSelected() || engine.isLocalAudioMuted());
        click(caller, R.id.img_switch_camera);
        // One switch must leave the engine off the front camera.
        assertFalse(engine.isFrontCamera());
    }

    @Test
    public void deniedMicrophoneOrCameraEndsTheCall() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ImVideoCallActivity noMicrophone = callBob();
        // With both permissions denied the screen asks for the microphone first, and a denied
        // result must finish it.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(noMicrophone).getLastRequestedPermission().requestedPermissions[0]);
        noMicrophone.onRequestPermissionsResult(0x16, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(noMicrophone.isFinishing());

        // With the microphone granted, the next screen asks for the camera instead, and denying
        // that finishes it as well.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ImVideoCallActivity noCamera = callBob();
        assertEquals(Manifest.permission.CAMERA, shadowOf(noCamera).getLastRequestedPermission().requestedPermissions[0]);
        noCamera.onRequestPermissionsResult(0x17, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(noCamera.isFinishing());
        // Neither screen joined the channel, so the engine has no members for it.
        assertTrue(RtcEngine.members(config().agoraAppId, channel).isEmpty());
    }

    @Test
    public void microphoneGrantedWhenTheCameraIsAlreadyStartsTheCall() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ImVideoCallActivity caller = callBob();
        caller.onRequestPermissionsResult(0x16, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted microphone result, with the camera already granted, carries the screen on to
        // the calling tip.
        assertEquals("正在呼叫中...", text(caller, R.id.tv_tip));
    }

    /** Alice calls bob the way the app starts a call. */
    private ImVideoCallActivity callBob() {
        ImVideoCallActivity.Companion.start(app, aliceId, bobId, "alice01", "bobby01", channel,
                config().agoraAppId, config().agoraToken, CallManager.CALL);
        // The start goes through the app context, so its intent is taken from the application's
        // started-activity queue.
        return open(shadowOf(app).getNextStartedActivity());
    }

    /** Bob's app starts and connects to the IM, where alice's invite opens the call. */
    private ImVideoCallActivity incomingCall() {
        connect("bobby01", "secret2");
        // peekNextStartedActivity leaves the intent queued so the next line can take it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImVideoCallActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(CallManager.RECEIVE_CALL, intent.getIntExtra("callOrReceive", 0));
        return open(intent);
    }

    /** The app starts logged in: it loads the config and connects to the IM. */
    private void connect(String username, String password) {
        login(username, password);
        // Waiting for the main screen's entries lets its start-up, including the IM connection,
        // run before the test goes on.
        ListView entries = start(MainActivity.class).findViewById(R.id.main_entries);
        waitFor(() -> entries.getCount() > 0);
    }

    private ImVideoCallActivity open(Intent intent) {
        // setup runs create, start, postCreate and resume, and the controller is kept so
        // endScreens can tear the screen down.
        ActivityController<ImVideoCallActivity> screen = Robolectric.buildActivity(ImVideoCallActivity.class, intent).setup();
        screens.add(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    private AppConfig config() {
        return CoreManager.requireConfig(app);
    }

    /** A tap, after the time in which the screen drops a second tap. */
    private static void click(ImVideoCallActivity screen, int id) {
        // Advancing only the looper clock by a second moves the tap past the screen's filter
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
    }

    private static boolean talking(ImVideoCallActivity screen) {
        // Both the call timer and the float button must be visible.
        return screen.findViewById(R.id.tv_calling_time).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.iv_float).getVisibility() == View.VISIBLE;
    }

    private static String text(ImVideoCallActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String notificationText() {
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Takes the last of all notifications posted, and throws IndexOutOfBoundsException if none
        // was posted.
        return shown.get(shown.size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** The type of the last message of the owner's conversation with the friend, or 0. */
    private static int lastMessageType(String ownerId, String friendId) {
        // Only the first matching row counts, and with no row the result is 0, the value the waits
        // treat as not yet arrived.
        try (Cursor cursor = SQLiteHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT type FROM friend WHERE ownerId = ? AND userId = ?", new String[]{ownerId, friendId})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
