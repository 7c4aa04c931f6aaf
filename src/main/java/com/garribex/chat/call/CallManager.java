/*
 * Wires video calls into the IM. listen() registers one shared instance both as a chat-message
 * listener and on the default EventBus, and it must have run before an invite can reach this
 * class. onNewMessage turns an incoming invite into the call screen and forwards a peer's hang-up
 * as a MessageHangUpPhone event. onEvent handles a call this user ends: it stores the message
 * locally and sends it. The two notification methods post and remove one notification under a
 * fixed id.
 */
package com.garribex.chat.call;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garribex.chat.AppConfig;
import com.garribex.chat.MyApplication;
import com.garribex.chat.R;
import com.garribex.chat.bean.User;
import com.garribex.chat.bean.message.ChatMessage;
import com.garribex.chat.broadcast.MsgBroadcast;
import com.garribex.chat.db.dao.ChatMessageDao;
import com.garribex.chat.db.dao.FriendDao;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.util.TimeUtils;
import com.garribex.chat.xmpp.ListenerManager;
import com.garribex.chat.xmpp.listener.ChatMessageListener;
import com.garribex.chat.xmpp.util.ImHelper;

import java.util.UUID;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * The app's side of video calls: a call invite from the IM (type 110, the channel in filePath) opens the call
 * screen, a hang-up from the peer (113, 114) closes it, and a call this user ends is told to the peer. Also
 * the call's notification, which leads back to the call.
 */
public class CallManager implements ChatMessageListener {
    /**
     * Passed to the call screen as callOrReceive; onNewMessage passes RECEIVE_CALL when it opens
     * the screen for an invite.
     */
    public static final int CALL = 1;
    public static final int RECEIVE_CALL = 2;
    /**
     * The only instance: listen() registers this one, so the EventBus check can see it is already
     * registered.
     */
    private static final CallManager INSTANCE = new CallManager();
    private static final String CHANNEL_ID = "call";
    /**
     * A fixed id, so each showCallNotification replaces the previous call notification and
     * closeCallNotification can cancel it.
     */
    private static final int NOTIFICATION_ID = 110;

    /**
     * Listens to the IM and to the call screens' events; the IM connection calls it as it connects.
     */
    public static void listen() {
        ListenerManager.getInstance().addChatMessageListener(INSTANCE);
        // greenrobot's EventBus throws when the same subscriber registers twice, so this check
        // lets listen() run on each connection.
        if (!EventBus.getDefault().isRegistered(INSTANCE)) {
            EventBus.getDefault().register(INSTANCE);
        }
    }

    public static void showCallNotification(Context context, String myUid, String friendUid, String myName,
                                            String friendName, String channel, String appId, String token,
                                            int callOrReceive, String text, Bitmap largeIcon, boolean ongoing) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Notification channels exist only from Android 8.0 (API 26) on. Creating one that already
        // exists leaves it as it is, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通话", NotificationManager.IMPORTANCE_HIGH));
        }
        // Carries everything the call screen needs to return to the call. The extra keys must
        // match those the screen reads, so keep them exactly as written.
        Intent intent = new Intent(context, ImVideoCallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("myUid", myUid).putExtra("friendUid", friendUid).putExtra("myName", myName)
                .putExtra("firendName", friendName).putExtra("channel", channel).putExtra("appid", appId)
                .putExtra("token", token).putExtra("callOrReceive", callOrReceive);
        // The title is the peer's name, and the caller passes ongoing for a call in progress so
        // the user can't swipe it away.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setLargeIcon(largeIcon)
                .setContentTitle(friendName)
                .setContentText(text)
                .setOngoing(ongoing)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    public static void closeCallNotification(Context context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }

    @Override
    public void onMessageSendStateChange(int messageState, String msgId) {
    }

    /**
     * The invite and the answer are the call's own; a hang-up stays unread in the conversation.
     */
    @Override
    public boolean onNewMessage(String fromUserId, ChatMessage message, boolean isGroupMsg) {
        switch (message.getType()) {
            case 110:
                // Uses the application context because no screen need be open when an invite
                // arrives.
                Context context = MyApplication.getContext();
                User self = new CoreManager(context).getSelf();
                AppConfig config = CoreManager.requireConfig(context);
                // The Agora app id and token come from the app config, not from the message. The
                // caller's id and name come from the message.
                ImVideoCallActivity.Companion.start(context, self.getUserId(), fromUserId, self.getNickName(),
                        message.getFromUserName(), message.getFilePath(), config.agoraAppId, config.agoraToken, RECEIVE_CALL);
                return true;
            case 112:
                // the peer answered: its joining the channel connects the call
                return true;
            case 113:
            case 114:
                // Posted on the default bus so that whatever is showing the call can end it.
                EventBus.getDefault().post(new MessageHangUpPhone(message));
                return false;
            default:
                // Returns false for every other type, so such messages are not handled here.
                return false;
        }
    }

    /**
     * Keeps the ended call in the conversation and sends it to the peer.
     */
    @Subscribe
    public void onEvent(MessageEventCancelOrHangUp event) {
        // Runs for each MessageEventCancelOrHangUp posted on the default bus. It builds a message
        // shaped like an incoming one, but marked as sent by this user.
        Context context = MyApplication.getContext();
        User self = new CoreManager(context).getSelf();
        ChatMessage message = new ChatMessage();
        message.setType(event.type);
        message.setContent(event.content);
        message.setTimeLen(event.timeLen);
        message.setMySend(true);
        message.setFromUserId(self.getUserId());
        message.setFromUserName(self.getNickName());
        message.setToUserId(event.toUserId);
        // The random UUID loses its dashes, leaving 32 hex characters as the packet id.
        message.setPacketId(UUID.randomUUID().toString().replace("-", ""));
        // Takes the current time from TimeUtils, in the seconds ChatMessage keeps.
        message.setTimeSend(TimeUtils.sk_time_current_time());
        // The friend's last-message preview changes only when the save returns true, so a failed
        // save leaves the friend list as it was.
        if (ChatMessageDao.getInstance().saveNewSingleChatMessage(self.getUserId(), event.toUserId, message)) {
            FriendDao.getInstance().updateFriendContent(self.getUserId(), event.toUserId, event.content, event.type,
                    message.getTimeSend());
        }
        // Sent whether or not the local save succeeded, so the peer still learns the call ended.
        ImHelper.sendChatMessage(event.toUserId, message);
        // Tells the open screens to reload the message list with the new entry.
        MsgBroadcast.broadcastMsgUiUpdate(context);
    }
}
