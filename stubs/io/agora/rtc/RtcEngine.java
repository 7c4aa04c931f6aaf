/*
 * Stand-in for Agora's RTC SDK (io.agora.rtc, not served; its media servers can't be had): channels of this
 * JVM in place of the real ones, without camera, microphone or pictures. Engines of one app id that join the
 * same channel meet there: the one joining hears onJoinChannelSuccess, then onUserJoined for each user
 * already in, who hear onUserJoined for it; leaving brings onUserOffline to the others. The events come on
 * the main thread. The app's camera and microphone settings are kept, for the other side and the tests to see.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // the process has one engine at a time: the last one created
    private static RtcEngine sEngine;

    private final String appId;
    private final IRtcEngineEventHandler handler;
    private List<RtcEngine> channel;
    private int uid;
    private boolean localAudioMuted;
    private boolean frontCamera = true;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        sEngine = new RtcEngine(appId, handler);
        return sEngine;
    }

    public static synchronized void destroy() {
        if (sEngine != null) {
            sEngine.leaveChannel();
            sEngine = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** The engines in the app's channel, in the order they joined. */
    public static synchronized List<RtcEngine> members(String appId, String channelName) {
        return new ArrayList<>(CHANNELS.getOrDefault(appId + "/" + channelName, new ArrayList<>()));
    }

    /** @return 0, or -17 when already in a channel */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return -17;
            }
            this.uid = uid;
            channel = CHANNELS.computeIfAbsent(appId + "/" + channelName, key -> new ArrayList<>());
            List<RtcEngine> others = new ArrayList<>(channel);
            channel.add(this);
            MAIN.post(() -> {
                handler.onJoinChannelSuccess(channelName, uid, 0);
                for (RtcEngine other : others) {
                    handler.onUserJoined(other.uid, 0);
                    other.handler.onUserJoined(uid, 0);
                }
            });
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel != null) {
                channel.remove(this);
                for (RtcEngine other : channel) {
                    MAIN.post(() -> other.handler.onUserOffline(uid, 0));
                }
                channel = null;
            }
        }
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return new IAudioEffectManager() {
        };
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int getUid() {
        return uid;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }
}
