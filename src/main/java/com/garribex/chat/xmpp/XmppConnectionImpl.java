/*
 * Runs one receive loop per login. login stores the user, makes a fresh resource id and starts
 * receive, which asks the server for messages with the token and resource. When the answer comes,
 * receive handles it and asks again while that resource is still current. A network error retries
 * the same resource after five seconds, and logoutXmpp clears the resource so the next answer or
 * retry stops the loop. Each kept message goes through onMessage into the DAOs and to
 * ListenerManager, while sendMessage posts one message and reports its send state to the listeners
 * by packet id.
 */
package com.garribex.chat.xmpp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.garribex.chat.MyApplication;
import com.garribex.chat.bean.UserStatus;
import com.garribex.chat.bean.message.ChatMessage;
import com.garribex.chat.broadcast.MsgBroadcast;
import com.garribex.chat.call.CallManager;
import com.garribex.chat.db.dao.ChatMessageDao;
import com.garribex.chat.db.dao.FriendDao;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.xmpp.listener.ChatMessageListener;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;

import java.util.List;
import java.util.UUID;

import okhttp3.Call;

/**
 * The connection to the IM server for the logged-in user. While connected it fetches the user's messages (the
 * server holds each fetch open until one comes), keeps each new one and hands it to the listeners.
 */
public class XmppConnectionImpl {
    private static final XmppConnectionImpl INSTANCE = new XmppConnectionImpl();
    /**
     * A main-thread Handler that runs the delayed retries.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String mLoginUserId;
    // this connection's name at the server, new for each login: answers to an earlier one are dropped
    private String mResource;

    public static XmppConnectionImpl getInstance() {
        return INSTANCE;
    }

    public void login(String userId) {
        mLoginUserId = userId;
        // A fresh UUID per login makes any poll still open from an earlier login compare unequal
        // in receive, so that poll never asks again.
        mResource = UUID.randomUUID().toString();
        CallManager.listen();
        receive(mResource);
    }

    public void logoutXmpp() {
        mLoginUserId = null;
        mResource = null;
    }

    public void sendMessage(String toUserId, ChatMessage message) {
        Context context = MyApplication.getContext();
        HttpUtils.post().url(CoreManager.requireConfig(context).IM_SEND)
                .params("access_token", accessToken(context))
                .params("to", toUserId)
                .params("message", JSON.toJSONString(message))
                .build().execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        // Any code but success reports failed; either way, listeners match the
                        // state to the message by its packet id.
                        ListenerManager.getInstance().notifyMessageSendStateChange(result.getResultCode() == Result.CODE_SUCCESS
                                ? ChatMessageListener.MESSAGE_SEND_SUCCESS : ChatMessageListener.MESSAGE_SEND_FAILED, message.getPacketId());
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ListenerManager.getInstance().notifyMessageSendStateChange(ChatMessageListener.MESSAGE_SEND_FAILED, message.getPacketId());
                    }
                });
    }

    private void receive(String resource) {
        Context context = MyApplication.getContext();
        // Captured now, so the answer is judged against the user this poll was made for.
        String userId = mLoginUserId;
        HttpUtils.get().url(CoreManager.requireConfig(context).IM_RECEIVE)
                .params("access_token", accessToken(context))
                .params("resource", resource)
                .build().execute(new ListCallback<ChatMessage>(ChatMessage.class) {
                    @Override
                    public void onResponse(ArrayResult<ChatMessage> result) {
                        boolean current = resource.equals(mResource);
                        // There are three cases. The current poll is handled. An older poll of the
                        // same user, who is still logged in, is handled but not repeated if it
                        // carries data. Anything else, such as a poll from before a logout or from
                        // another user's login, is dropped.
                        if (!current && !(userId.equals(mLoginUserId) && result.getData() != null)) {
                            return;
                        }
                        // A failed code ends the loop by clearing the resource and user, then
                        // broadcasts the not-authorized event.
                        if (result.getResultCode() != Result.CODE_SUCCESS) {
                            logoutXmpp();
                            MsgBroadcast.broadcastNotAuthorized(context);
                            return;
                        }
                        // what an earlier connection of this user took still is this user's; an invite that
                        // its caller cancels or ends (113, 114) later in the same batch opens no call
                        List<ChatMessage> batch = result.getData();
                        for (int i = 0; i < batch.size(); i++) {
                            ChatMessage message = batch.get(i);
                            boolean ended = false;
                            // For the batch [110 from A, 113 from A, 110 from B], A's invite is
                            // skipped, while the 113 itself and B's invite still go to onMessage.
                            for (ChatMessage later : batch.subList(i + 1, batch.size())) {
                                ended |= (later.getType() == 113 || later.getType() == 114) && later.getFromUserId().equals(message.getFromUserId());
                            }
                            if (message.getType() != 110 || !ended) {
                                onMessage(context, message);
                            }
                        }
                        // Only the current poll repeats, so a late stale answer never starts a
                        // second loop.
                        if (current) {
                            receive(resource);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // the server can't be reached: tries again a little later
                        MAIN.postDelayed(() -> {
                            // Checked when the delay ends, so a logout or a new login during the
                            // five seconds cancels the retry.
                            if (resource.equals(mResource)) {
                                receive(resource);
                            }
                        }, 5000);
                    }
                });
    }

    /**
     * Keeps a new message; unless a listener shows it, it counts as unread.
     */
    private void onMessage(Context context, ChatMessage message) {
        String from = message.getFromUserId();
        message.setMySend(false);
        // When the DAO does not save the message, it updates no friend row and reaches no
        // listener.
        if (!ChatMessageDao.getInstance().saveNewSingleChatMessage(mLoginUserId, from, message)) {
            return;
        }
        FriendDao.getInstance().updateFriendContent(mLoginUserId, from, message.getContent(), message.getType(), message.getTimeSend());
        // Unread is marked and the count broadcast only when no listener reported showing the
        // message.
        if (!ListenerManager.getInstance().notifyNewMessage(from, message, false)) {
            FriendDao.getInstance().markUserMessageUnRead(mLoginUserId, from);
            MsgBroadcast.broadcastMsgNumUpdate(context);
        }
    }

    private static String accessToken(Context context) {
        UserStatus status = CoreManager.getSelfStatus(context);
        // Null when no user status is held.
        return status == null ? null : status.accessToken;
    }
}
