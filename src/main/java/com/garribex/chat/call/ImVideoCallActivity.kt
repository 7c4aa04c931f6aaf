/*
 * Runs a one-to-one video call on the Agora RtcEngine, for both the caller and the side receiving
 * the call. start() packs the call data into intent extras. onCreate then reads them, picks the
 * layout, asks for audio and camera permission and enters the call: the caller rings and joins the
 * channel at once, while the receiver rings and joins only after the answer button is tapped.
 * Engine callbacks drive the rest: joining sends the invite or answer chat message, and the remote
 * user joining switches to the talking UI, a one-second clock and live video. Every way out goes
 * through reallyFinish, and onDestroy tears down the engine, floating window, timer and ringing.
 * remoteUid being non-zero is the shared sign that the other side is connected.
 */
package com.garribex.chat.call

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.StringSignature
import com.cjt2325.cameralibrary.util.LogUtil
import com.garribex.chat.MyApplication
import com.garribex.chat.R
import com.garribex.chat.bean.message.ChatMessage
import com.garribex.chat.broadcast.MsgBroadcast
import com.garribex.chat.db.InternationalizationHelper
import com.garribex.chat.db.dao.ChatMessageDao
import com.garribex.chat.db.dao.FriendDao
import com.garribex.chat.db.dao.UserAvatarDao
import com.garribex.chat.helper.AvatarHelper
import com.garribex.chat.ui.base.BaseActivity
import com.garribex.chat.util.ClickFilter
import com.garribex.chat.util.CutoutHelper
import com.garribex.chat.util.FloatWindowUtil
import com.garribex.chat.util.TimeUtils
import com.garribex.chat.util.ToastUtil
import com.garribex.chat.xmpp.util.ImHelper

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import io.agora.rtc.IAudioEffectManager
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

/**
 * Every button and the small video container use this activity as their click listener, so all
 * taps are routed through onClick.
 */
class ImVideoCallActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stays null until initializeAgoraEngine runs, so calls made through ?. before then do
     * nothing.
     */
    private var mRtcEngine: RtcEngine? = null
    /**
     * These views are bound in initView before any other method reads them; reading one earlier
     * throws, because they are lateinit.
     */
    lateinit var iv_float: ImageView
    lateinit var tv_name: TextView//朋友名字
    lateinit var img_portrait//朋友头像
            : ImageView
    lateinit var img_mute//静音
            : ImageView
    lateinit var img_answer//接听
            : ImageView
    lateinit var img_refuse//拒接
            : ImageView
    lateinit var img_end_call//结束
            : ImageView
    lateinit var img_switch_camera //摄像头
            : ImageView
    lateinit var small_video_view_container //小视频布局
            : FrameLayout
    lateinit var big_video_view_container //大视频布局
            : FrameLayout
    lateinit var tv_calling_time //通话中的时间
            : TextView
    lateinit var lin_receive //接收邀请的布局
            : LinearLayout
    lateinit var lin_call //拨打及通话中的布局
            : LinearLayout
    lateinit var tv_tip //提示
            : TextView
    /**
     * Created by ringPlay and released and set back to null by ringStop.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only on the receiving side, because ringPlay vibrates only when callOrReceive is
     * RECEIVE_CALL.
     */
    private var vibrator: Vibrator? = null


    /* 接收传值*/
    private var mUid: String = "0"//我的id
    /**
     * The values in this group are replaced from the intent extras by getParentData before
     * anything else reads them.
     */
    private var friendUid: String = "0"//朋友id
    private var myName: String = ""//我的名字
    private var firendName: String = ""//朋友名字

    /**
     * Name of the Agora channel that both sides join; the caller also puts it in the invite
     * message's filePath.
     */
    private var channel: String = ""//频道号

    /**
     * When this is empty, intoCall finishes at once without creating an engine, and onDestroy
     * skips all engine teardown.
     */
    private var appId: String = ""
    /**
     * Passed as the token to joinChannel by both joinChannel and joinCall.
     */
    private var myToken: String = ""


    /**
     * Either CallManager.CALL or RECEIVE_CALL. It chooses the layout, whether an invite or an
     * answer message is sent after joining, and whether ringing also vibrates.
     */
    private var callOrReceive: Int
            = CallManager.CALL
    /*接收传值*/

    /*参数*/


    private var isHangUpSelf = true//通话是否被自己挂断


    /**
     * Stays 0 until onUserJoined stores the remote uid. onPause and the small-container tap treat
     * a non-zero value as meaning the call is connected.
     */
    private var remoteUid: Int = 0

    /**
     * Set by talking when the remote side joins. The clock and the hang-up duration are both
     * measured from it.
     */
    private var startTime: Long = 0//开始通话时间
    private var stopTime: Long = 0//结束通话时间

    private var callingOften: Int = 0

    /**
     * The camera code is one above the audio code, so onRequestPermissionsResult can tell the two
     * answers apart.
     */
    private val PERMISSION_REQ_ID_RECORD_AUDIO = 0x0016
    private val PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_RECORD_AUDIO + 1


    /**
     * Delay in milliseconds (30 s) after which timing() fires the unanswered-call task.
     */
    private val STOP_CALL_OFTEN = 30 * 1000

    /**
     * true puts the local preview in the small container and the remote feed in the big one.
     * Tapping the small container flips it, and redeployVideo reads it.
     */
    private var smallIsSelf = true//小窗口是否是自己

    private var mAudioEffectManager: IAudioEffectManager? = null
    /**
     * The engine calls these methods itself; any UI work they lead to is posted with runOnUiThread
     * by the methods they call.
     */
    private val mRtcEventHandler = object : IRtcEngineEventHandler() {
        // The caller sends the invite only after it is inside the channel, and only then arms the
        // 30 s timeout. The receiver sends the answer message at this point instead.
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            if (callOrReceive == CallManager.CALL) {
                sendCallMessage()
                timing()
            } else {
                sendAnswerMessage()
            }
        }

        // remoteUid must be stored before redeployVideo runs, because setupRemoteVideo binds the
        // surface to that uid.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            remoteUid = uid
            JitsistateMachine.isInCalling = true
            talking()
            runOnUiThread { redeployVideo() }
        }

        // Whenever the other side leaves the channel, the call ends here, whoever is still
        // present.
        override fun onUserOffline(uid: Int, reason: Int) {
            JitsistateMachine.isInCalling = false
            onRemoteUserLeft()
            reallyFinish()
        }
    }


    /**
     * Inflated by initWindow. mWindowManager is non-null only after initWindow has run, so its
     * null checks also tell whether this layout exists.
     */
    private lateinit var mFloatingLayout: View //桌面悬浮窗布局
    private lateinit var smallSizePreviewLayout: LinearLayout
    private var mWindowManager: WindowManager? = null
    /**
     * startVideoFloatWindow(false) sets this before moveTaskToBack, so the onPause that follows
     * does not open a second window; every onPause clears it again.
     */
    private var isManual = false//isManual = true 通过点击按钮退到后台去 ，isManual = false系统自动退到后台去的
    /**
     * Set by reallyFinish so that the onPause caused by finishing does not open the floating
     * window.
     */
    private var isRellyFinish = false//true 结束了这次通话

    companion object {

        /**
         * These key values must match the literal strings that start() uses with putExtra.
         */
        private const val KEY_MY_UID = "myUid"
        private const val KEY_FRIEND_UID = "friendUid"
        private const val KEY_MY_NAME = "myName"
        private const val KEY_CHANNEL = "channel"
        private const val KEY_APP_ID = "appid"
        private const val KEY_TOKEN = "token"
        private const val KEY_CALL_OR_RECEIVE = "callOrReceive"
        private const val KEY_FRIEND_NAME = "firendName"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity, such
         * as the application or a notification handler.
         */
        fun start(
            context: Context, fromuserid: String,
            touserid: String, username: String,
            firendName: String,
            channel: String, appid: String,
            token: String,
            callOrReceive: Int
        ) {
            val starter = Intent(context, ImVideoCallActivity::class.java)
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            starter.putExtra("myUid", fromuserid)
            starter.putExtra("friendUid", touserid)
            starter.putExtra("myName", username)
            starter.putExtra("firendName", firendName)

            starter.putExtra("channel", channel)
            starter.putExtra("appid", appid)
            starter.putExtra("token", token)
            starter.putExtra("callOrReceive", callOrReceive)
            context.startActivity(starter)
        }
    }


    /**
     * All setup, including permission requests and possibly starting the call, happens inside
     * initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        CutoutHelper.setWindowOut(window)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_im_video_call)

        initView()

    }

    fun initView() {

        tv_name = findViewById(R.id.tv_name)
        img_portrait = findViewById(R.id.img_portrait)
        img_mute = findViewById(R.id.img_mute)
        img_answer = findViewById(R.id.img_answer)
        img_refuse = findViewById(R.id.img_refuse)
        img_end_call = findViewById(R.id.img_end_call)
        img_switch_camera = findViewById(R.id.img_switch_camera)
        iv_float = findViewById(R.id.iv_float)
        small_video_view_container = findViewById(R.id.small_video_view_container)
        big_video_view_container = findViewById(R.id.big_video_view_container)
        tv_calling_time = findViewById(R.id.tv_calling_time)
        lin_receive = findViewById(R.id.lin_receive)
        lin_call = findViewById(R.id.lin_call)
        tv_tip = findViewById(R.id.tv_tip)


        val actionBar = supportActionBar
        actionBar?.hide()


        // This must run before the layout is chosen, because callOrReceive only holds CALL as its
        // default until it is read.
        getParentData()
        if (callOrReceive == CallManager.CALL) {
            lin_receive.visibility = View.GONE
            lin_call.visibility = View.VISIBLE
        } else if (callOrReceive == CallManager.RECEIVE_CALL) {
            lin_receive.visibility = View.VISIBLE
            lin_call.visibility = View.GONE
        }
        AvatarHelper.getInstance().displayAvatar(friendUid, img_portrait, true)
        tv_name.text = firendName

        // With &&, the camera check and its request run only when audio is already granted. If
        // either permission is missing, the call starts later from onRequestPermissionsResult.
        if (checkSelfPermission(
                Manifest.permission.RECORD_AUDIO,
                PERMISSION_REQ_ID_RECORD_AUDIO
            ) && checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)
        ) {
            intoCall()
        }
        // The subscription stays active until onDestroy unregisters it.
        EventBus.getDefault().register(this)
        setListener()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun helloEventBus(message: MessageHangUpPhone) {
        if (message.chatMessage.fromUserId == friendUid || message.chatMessage.fromUserId == mUid) {
            reallyFinish()
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    fun helloEventBus(message: MessageEventSipPreview) {

    }


    internal fun sendAnswerMessage() {
        // The packetId is a random UUID with its dashes removed, giving 32 hex characters. This
        // runs once the receiver has joined the channel.
        val chatMessage = ChatMessage()
        chatMessage.type = 112
        chatMessage.content = ""
        chatMessage.fromUserId = mUid
        chatMessage.toUserId = friendUid
        chatMessage.packetId = UUID.randomUUID().toString().replace("-", "")
        chatMessage.fromUserName = myName
        chatMessage.timeSend = TimeUtils.sk_time_current_time()
        ImHelper.sendChatMessage(friendUid, chatMessage)
    }

    internal fun sendCallMessage() {
        // The channel name goes in filePath only when it is non-empty. Afterwards a local
        // notification with the waiting text is shown for the outgoing call.
        if (callOrReceive == CallManager.CALL) {
            val chatMessage = ChatMessage()
            chatMessage.type = 110
            chatMessage.content =
                InternationalizationHelper.getString("JXSip_invite") + " " + InternationalizationHelper.getString(
                    "JX_VideoChat"
                )
            chatMessage.fromUserId = mUid
            chatMessage.fromUserName = myName
            if (!TextUtils.isEmpty(channel)) {
                chatMessage.filePath = channel
            }
            chatMessage.packetId = UUID.randomUUID().toString().replace("-", "")
            chatMessage.timeSend = TimeUtils.sk_time_current_time()
            ImHelper.sendChatMessage(friendUid, chatMessage)

            CallManager.showCallNotification(
                MyApplication.getInstance(),
                mUid,
                friendUid,
                myName,
                firendName,
                channel,
                appId,
                myToken,
                CallManager.CALL,
                "等待对方接听",
                null,
                true
            )//邀请本地显示
        }
    }


    //发送挂断的消息
    private fun sendHangUpMessage() {
        // The message is saved locally first, and the friend's last-message preview is updated
        // only when that save returns true. The message is sent, and the UI broadcast fired, in
        // either case.
        val chatMessage = ChatMessage()
        chatMessage.type = 113
        chatMessage.isMySend = true
        chatMessage.fromUserId = mUid
        chatMessage.fromUserName = myName
        chatMessage.toUserId = friendUid
        chatMessage.packetId = UUID.randomUUID().toString().replace("-", "")
        chatMessage.timeSend = TimeUtils.sk_time_current_time()
        if (ChatMessageDao.getInstance().saveNewSingleChatMessage(mUid, friendUid, chatMessage)) {
            FriendDao.getInstance().updateFriendContent(
                mUid,
                friendUid,
                (InternationalizationHelper.getString(
                    "JXSip_Canceled"
                ) + " " + InternationalizationHelper.getString("JX_VideoChat")),
                chatMessage.type,
                TimeUtils.sk_time_current_time()
            )
        }
        ImHelper.sendChatMessage(friendUid, chatMessage)


        MsgBroadcast.broadcastMsgUiUpdate(this)
    }

    override fun onDestroy() {
        // Engine, window, timer and ringing cleanup runs only when appId is non-empty, because
        // intoCall creates no engine otherwise. The notification is closed and EventBus
        // unregistered every time.
        if (!TextUtils.isEmpty(appId)) {
            // The floating window is removed before the engine is destroyed; any exception from
            // removeView is swallowed.
            if (mWindowManager != null) {//先用从屏幕上移除
                try {
                    mWindowManager!!.removeView(mFloatingLayout)
                } catch (e: Exception) {

                }

                mWindowManager = null
            }
            RtcEngine.destroy()
            mRtcEngine = null
            // Cancelling the shared Timer stops both the timeout task and the clock task.
            timer.cancel()
            callingOften = 0
            ringStop()
        }
        CallManager.closeCallNotification(this)

        EventBus.getDefault().unregister(this)//取消订阅EventBus消息

        super.onDestroy()
    }

    override fun onPause() {
        // Opens the floating window only when leaving the screen during a connected call that is
        // not finishing and was not sent back by the float button. Before Android O the overlay
        // permission is checked first; from O on, initWindow is called directly and its addView
        // failure is caught.
        if (!isRellyFinish && !isManual && remoteUid != 0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (FloatWindowUtil.checkFloatPermission(this)) {
                    startVideoFloatWindow(true)
                } else {
                    ToastUtil.showToast(this, "悬浮框未开启")
                }
            } else {
                startVideoFloatWindow(true)
            }
        }

        isManual = false
        super.onPause()
    }

    /**
     * Back presses only show a toast, so the screen is left only through the call buttons or
     * reallyFinish.
     */
    override fun onBackPressed() {

        //提示正在通话,请先停止通话
        ToastUtil.showToast(this, "正在通话中，请先停止通话")

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Logs the first grant result, or null when the array is empty, together with the request
        // code.
        LogUtil.i(
            "onRequestPermissionsResult " + grantResults.getOrNull(0) + " " + requestCode
        )

        // Any denial, including an empty result array, finishes the activity. Example: audio
        // missing and camera already granted means onCreate requests audio only; when audio is
        // granted, the camera check returns true and intoCall runs.
        if (requestCode == PERMISSION_REQ_ID_RECORD_AUDIO) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A camera granted earlier needs no request, so the call starts here.
                if (checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)) {
                    intoCall()
                }
            } else {
                reallyFinish()
            }
        } else if (requestCode == PERMISSION_REQ_ID_CAMERA) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intoCall()
            } else {
                reallyFinish()
            }
        }
    }

    override fun onClick(v: View?) {

        // Taps that come too close to the one before are dropped.
        if (ClickFilter.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            // Without a network connection, answering is treated as refusing, so a hang-up message
            // is saved and sent.
            R.id.img_answer ->
                if (NetworkUtils.isConnected()) {
                    joinCall()
                } else {
                    ToastUtil.showToast(this, "网络不可用")
                    refuseCall()
                }
            R.id.img_refuse ->
                refuseCall()
            R.id.img_mute -> {
                // A selected button means muted: the engine mute follows isSelected after the
                // toggle.
                if (img_mute.isSelected) {
                    img_mute.isSelected = false
                    img_mute.setImageResource(R.drawable.ic__call_mute)
                } else {
                    img_mute.isSelected = true
                    img_mute.setImageResource(R.drawable.ic__call_mute_open)
                }
                mRtcEngine?.muteLocalAudioStream(img_mute.isSelected)
            }
            R.id.img_end_call -> {
                // stopTime is recorded after both tasks are cancelled. isInCalling then decides
                // whether a cancel event or an in-call hang-up with a duration is posted, before
                // leaving the channel.
                task.cancel()
                clockTask.cancel()
                stopTime = System.currentTimeMillis()
                if (JitsistateMachine.isInCalling) {
                    stopCallInCalling()
                } else {
                    stopCallBeforCalling()
                }
                mRtcEngine?.leaveChannel()
                reallyFinish()
            }
            R.id.img_switch_camera ->
                mRtcEngine!!.switchCamera()
            //悬浮框点击事件
            R.id.iv_float -> if (FloatWindowUtil.checkFloatPermission(this)) {
                startVideoFloatWindow(false)
            } else {
                ToastUtil.showToast(this, "悬浮框未开启")
            }
            // Swapping is ignored until the remote side has joined, because no remote feed exists
            // before then.
            R.id.small_video_view_container -> {
                if (remoteUid == 0) return
                smallIsSelf = !smallIsSelf
                redeployVideo()
            }
        }
    }

    private fun getParentData() {
        // Every string extra is required; !! throws if one is missing. callOrReceive falls back to
        // CALL.
        mUid = intent.getStringExtra(KEY_MY_UID)!!
        friendUid = intent.getStringExtra(KEY_FRIEND_UID)!!
        myName = intent.getStringExtra(KEY_MY_NAME)!!
        firendName = intent.getStringExtra(KEY_FRIEND_NAME)!!
        channel = intent.getStringExtra(KEY_CHANNEL)!!
        appId = intent.getStringExtra(KEY_APP_ID)!!
        myToken = intent.getStringExtra(KEY_TOKEN)!!
        callOrReceive = intent.getIntExtra(KEY_CALL_OR_RECEIVE, CallManager.CALL)
    }

    fun setListener() {
        img_answer.setOnClickListener(this)
        img_refuse.setOnClickListener(this)
        img_mute.setOnClickListener(this)
        img_end_call.setOnClickListener(this)
        img_switch_camera.setOnClickListener(this)
        iv_float.setOnClickListener(this)
        small_video_view_container.setOnClickListener(this)

    }

    private fun bindView() {

    }


    /**
     * Returns true only when the permission is already granted. Otherwise it fires an asynchronous
     * request and returns false, and the answer arrives in onRequestPermissionsResult with the
     * given requestCode.
     */
    private fun checkSelfPermission(permission: String, requestCode: Int): Boolean {
        LogUtil.i(
            "checkSelfPermission " + permission + " " + requestCode
        )

        if (ContextCompat.checkSelfPermission(this, permission)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
            return false
        }

        return true
    }


    /**
     * 进入到通话；拨打时会调用，接受邀请后也回调用
     */
    private fun intoCall() {
        // The caller rings and joins straight away. The receiver only rings here and joins later
        // through joinCall when answering.
        if (TextUtils.isEmpty(appId)) {
            reallyFinish()
        } else {
            initializeAgoraEngine()

            if (callOrReceive == CallManager.CALL) {//拨打
                callOut()
                joinChannel()
            } else if (callOrReceive == CallManager.RECEIVE_CALL) {//接收邀请
                callIn()
            }
        }
    }

    /**
     * Enables video, routes audio to the speaker and puts the local preview in the small container
     * before any remote user exists. Any exception is rethrown as a RuntimeException carrying the
     * stack trace, so the activity stops instead of running without an engine.
     */
    private fun initializeAgoraEngine() {
        try {
            LogUtil.i("RtcEngine initializeAgoraEngine-  appId:" + appId)

            mRtcEngine = RtcEngine.create(this, appId, mRtcEventHandler)
            mRtcEngine?.enableVideo()
            mRtcEngine?.setDefaultAudioRoutetoSpeakerphone(true)
            val surfaceView = RtcEngine.CreateRendererView(baseContext)
            surfaceView.setZOrderMediaOverlay(true)

            small_video_view_container.addView(surfaceView)
            mRtcEngine?.setupLocalVideo(VideoCanvas(surfaceView, 3, 0))
            mAudioEffectManager = mRtcEngine?.audioEffectManager
        } catch (e: Exception) {
            throw RuntimeException(
                "NEED TO check rtc sdk createFriendInfoManager fatal error\n" + Log.getStackTraceString(
                    e
                )
            )
        }


    }

    internal fun onRemoteUserLeft() {
        // The views are cleared on the UI thread, because this is reached from the engine's
        // onUserOffline callback.
        runOnUiThread {
            big_video_view_container.removeAllViews()
        }
    }

    /**
     * Both surfaces are recreated on every call, and the one placed in the small container gets
     * setZOrderMediaOverlay so it draws above the big one. Example: with smallIsSelf true, local
     * is small and remote is big; after a tap it becomes false and the two trade places.
     */
    private fun redeployVideo() {
        big_video_view_container.removeAllViews()
        small_video_view_container.removeAllViews()

        val remoteSv = RtcEngine.CreateRendererView(baseContext)
        val localSv = RtcEngine.CreateRendererView(baseContext)

        if (smallIsSelf) {
            localSv.setZOrderMediaOverlay(true)
            small_video_view_container.addView(localSv)
            big_video_view_container.addView(remoteSv)
        } else {
            remoteSv.setZOrderMediaOverlay(true)
            small_video_view_container.addView(remoteSv)
            big_video_view_container.addView(localSv)
        }

        mRtcEngine?.setupRemoteVideo(
            VideoCanvas(
                remoteSv,
                3,
                remoteUid
            )
        )
        mRtcEngine?.setupLocalVideo(VideoCanvas(localSv, 3, 0))
    }

    //作为拨打人的加入频道
    private fun joinChannel() {
        // mUid.toInt() throws NumberFormatException unless the id is a numeric string. The result
        // code is only logged.
        val code = mRtcEngine?.joinChannel(
            myToken, channel,
            "Extra Optional Data", mUid.toInt()
        )
        Log.i(
            "RtcEngine - ",
            "\nchannel:" + channel + "\nmUid:" + mUid + "\ncode:" + code
        )
    }


    //作为接收邀请人的加入频道
    private fun joinCall() {

        // Triggered by the answer tap. Its success callback sends the answer message, since
        // callOrReceive is RECEIVE_CALL.
        val code = mRtcEngine?.joinChannel(
            myToken, channel,
            "Extra Optional Data", mUid.toInt()
        )

        Log.i(
            "RtcEngine - ",
            "\nchannel:" + channel + "\nmUid:" + mUid + "\ncode:" + code
        )
    }

    private fun refuseCall() {//拒绝邀请，保存并发送挂断消息
        // The timeout task is cancelled before the hang-up message is saved and sent.
        task.cancel()
        sendHangUpMessage()
        reallyFinish()
    }

    //在未接听前主动挂断
    private fun stopCallBeforCalling() {
        // Posts a cancel event with duration 0 and the cancel text for the friend, then clears the
        // in-call flag.
        EventBus.getDefault().post(
            MessageEventCancelOrHangUp(
                113,
                friendUid,
                InternationalizationHelper.getString("JXSip_Canceled") + " " + InternationalizationHelper.getString(
                    "JX_VideoChat"
                ),
                0
            )
        )
        JitsistateMachine.isInCalling = false
    }

    //在通话中主动挂断
    private fun stopCallInCalling() {
        // Duration in whole seconds, with the remainder dropped: for example, 95,400 ms gives 95.
        val time = (stopTime - startTime).toInt() / 1000
        EventBus.getDefault().post(
            MessageEventCancelOrHangUp(
                114,
                friendUid,
                InternationalizationHelper.getString("JXSip_Canceled") + " " + InternationalizationHelper.getString(
                    "JX_VideoChat"
                ),
                time
            )
        )
        JitsistateMachine.isInCalling = false
    }


    /**
     * UTC keeps the local time-zone offset out of the result. For example, 75,000 ms gives
     * "01:15". Minutes wrap at 60, which is why clockTask switches formats after an hour.
     */
    fun getTimeShort(tiem: Long): String {
        val formatTimeStamp: String
        val simpleDateFormat = SimpleDateFormat("mm:ss")//初始化Formatter的转换格式。
        simpleDateFormat.timeZone = java.util.TimeZone.getTimeZone("UTC")
        formatTimeStamp = simpleDateFormat.format(Date(tiem))
        return formatTimeStamp
    }


    /**
     * Runs on the Timer thread every second. The text is computed there and posted to the UI
     * thread; below 3,600,000 ms it uses mm:ss, and at or above that TimeUtils.getDateFormatLong.
     */
    private var clockTask: TimerTask = object : TimerTask() {//每秒刷新
        override fun run() {
            var text: String
            if (System.currentTimeMillis() - startTime < 1000L * 60 * 60) {
                text = getTimeShort(System.currentTimeMillis() - startTime)
            } else {
                text = TimeUtils.getDateFormatLong(System.currentTimeMillis() - startTime)
            }
            if (tv_calling_time == null) return
            runOnUiThread {
                tv_calling_time.text = text
            }
        }
    }


    /**
     * One Timer carries both the timeout task and the clock task; onDestroy cancels it.
     */
    private var timer = Timer()


    /**
     * Fires 30 s after the caller joins unless talking, the end button or refuseCall cancels it
     * first. It then posts the cancel event and finishes, both on the UI thread.
     */
    private var task: TimerTask = object : TimerTask() {//呼叫超时未接听则结束
        override fun run() {
            runOnUiThread {
                stopCallBeforCalling()
                reallyFinish()
            }
        }
    }


    internal fun timing() {
        timer.schedule(task, STOP_CALL_OFTEN.toLong())
    }


    /**
     * Shows the caller's tip and buttons, hides the clock, and starts ringing without vibration.
     */
    private fun callOut() {
        runOnUiThread {
            lin_receive.visibility = View.GONE
            lin_call.visibility = View.VISIBLE
            tv_tip.visibility = View.VISIBLE
            tv_calling_time.visibility = View.GONE

            tv_tip.text = "正在呼叫中..."
            ringPlay()
        }
    }

    /**
     * Shows the answer and refuse buttons, rings with vibration, and posts a notification for the
     * incoming call.
     */
    private fun callIn() {
        runOnUiThread {
            lin_receive.visibility = View.VISIBLE
            lin_call.visibility = View.GONE
            tv_tip.visibility = View.VISIBLE
            tv_calling_time.visibility = View.GONE

            tv_tip.text = "邀请你进行视频通话..."
            ringPlay()
            CallManager.showCallNotification(
                MyApplication.getInstance(),
                mUid,
                friendUid,
                myName,
                firendName,
                channel,
                appId,
                myToken,
                CallManager.RECEIVE_CALL,
                "邀请你进行视频通话...",
                null,
                true
            )//显示反馈通知
        }
    }


    //接通后调用 更改ui
    internal fun talking() {
        // startTime is set just before the clock is scheduled with no delay, so the first tick
        // shows 00:00. Stopping the ringing and cancelling the timeout follow, and the float
        // button becomes visible.
        runOnUiThread {
            startTime = System.currentTimeMillis()
            timer.schedule(clockTask, 0, 1000)

            ringStop()

            lin_receive.visibility = View.GONE
            lin_call.visibility = View.VISIBLE
            tv_tip.visibility = View.GONE
            tv_calling_time.visibility = View.VISIBLE

            task.cancel()
            iv_float.visibility = View.VISIBLE
        }
    }

    private fun ringPlay() {
        runOnUiThread {
            // The ring loops until ringStop. The vibration pattern waits 1000 ms then vibrates 100
            // ms, three times, and repeat index 0 restarts it until cancel() is called.
            mediaPlayer = MediaPlayer.create(this, R.raw.call)
            mediaPlayer!!.isLooping = true
            mediaPlayer!!.start()
            if (callOrReceive == CallManager.RECEIVE_CALL) {
                vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                val patter = longArrayOf(1000, 100, 1000, 100, 1000, 100)

                vibrator?.vibrate(patter, 0)
            }

        }

    }

    private fun ringStop() {
        runOnUiThread {
            try {
                // stop() is called only while the player is playing; release and cancel follow,
                // and any exception is printed rather than thrown.
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
                if (vibrator != null) {
                    vibrator!!.cancel()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    //彻底finish
    internal fun reallyFinish() {
        // The flag must be set before finish(), because finishing triggers onPause, which reads
        // it.
        isRellyFinish = true
        finish()
    }

    /**
     * isAutoIntoBack is true when called from onPause, where the screen is already leaving. From
     * the float button it is false, so isManual is set and the task is sent to the back.
     */
    private fun startVideoFloatWindow(isAutoIntoBack: Boolean = false) {//桌面悬浮框
        initWindow()
        ToastUtil.showToast(this, "如果未显示悬浮窗，请前往设置中开启悬浮窗权限")
        if (!isAutoIntoBack) {
            //主动点击了悬浮框才主动退到后台去
            isManual = true
            moveTaskToBack(true)
        }
    }

    private fun initWindow() {//桌面悬浮框
        try {
            // A window still shown from an earlier pause goes before the new one is added.
            mWindowManager?.removeView(mFloatingLayout)
        } catch (e: Exception) {
        }
        // The window is placed at (70, 210) from the top-left. The remote feed is then bound to a
        // new surface inside it, so remote video renders there instead of in the activity. An
        // addView failure is caught and printed.
        mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wmParams = getParamsD()
        wmParams.gravity = Gravity.TOP or Gravity.LEFT//设置悬浮框居于左上角
        wmParams.x = 70
        wmParams.y = 210
        mFloatingLayout = LayoutInflater.from(this).inflate(R.layout.alert_float_video_layout, null)
        smallSizePreviewLayout = mFloatingLayout.findViewById(R.id.small_size_preview)

        //空点击事件，仅使预览区域可点击
        smallSizePreviewLayout.setOnClickListener { }
        // Dragging the preview moves the whole floating window.
        smallSizePreviewLayout.setOnTouchListener(FloatingListener())

        val surfaceView = RtcEngine.CreateRendererView(this)
        smallSizePreviewLayout.addView(surfaceView)
        mRtcEngine?.setupRemoteVideo(
            VideoCanvas(
                surfaceView,
                3,
                remoteUid
            )
        )

        try {
            mWindowManager!!.addView(mFloatingLayout, wmParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared with FloatingListener, which moves the window by changing x and y in place.
     */
    private lateinit var wmParams: WindowManager.LayoutParams
    /**
     * The window type depends on the API level: TYPE_PHONE before O, TYPE_APPLICATION_OVERLAY from
     * O on. Not-touch-modal lets touches outside the window reach other apps, and not-focusable
     * keeps key input away from it.
     */
    private fun getParamsD(): WindowManager.LayoutParams {
        wmParams = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE// 显示在应用内容之上的窗口
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        wmParams.flags = wmParams.flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE// 不可聚焦
        wmParams.flags = wmParams.flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        wmParams.flags = wmParams.flags or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
        wmParams.flags = wmParams.flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        return wmParams
    }

    override fun onRestart() {
        super.onRestart()

        // Coming back removes the floating window. 800 ms later, redeployVideo rebinds both feeds
        // to new surfaces in the activity's containers, since the remote feed was last bound to
        // the floating surface.
        if (mWindowManager != null) {
            if (mFloatingLayout != null) {
                try {
                    mWindowManager!!.removeView(mFloatingLayout)
                } catch (e: Exception) {
                }
                mWindowManager = null
            }
        }
        Handler().postDelayed({ redeployVideo() }, 800)

    }

    /**
     * Returns early on an empty URL. Using the avatar's update time as the Glide signature makes a
     * new update time load a fresh image instead of the cached one.
     */
    fun displayAvatar(userId: String, imageView: ImageView, isThumb: Boolean) {
        Log.e("mira", "displayAvatar: $userId")
        val avatarURL: String = AvatarHelper.getAvatarUrl(userId, isThumb)
        if (TextUtils.isEmpty(avatarURL)) {
            return
        }
        val avatarTime: String = UserAvatarDao.getInstance().getUpdateTime(userId)
        Glide.with(MyApplication.getContext()).load(avatarURL)
            .placeholder(R.drawable.avatar_normal)
            .signature(StringSignature(avatarTime))
            .dontAnimate()
            .error(R.drawable.avatar_normal)
            .into(imageView)
    }

    /**
     * Moves the floating window by the finger's movement in screen coordinates.
     */
    private inner class FloatingListener : View.OnTouchListener {
        private var mTouchStartX: Int = 0
        private var mTouchStartY: Int = 0
        private var mTouchCurrentX: Int = 0
        private var mTouchCurrentY: Int = 0
        private var mStartX: Int = 0
        private var mStartY: Int = 0
        private var mStopX: Int = 0
        private var mStopY: Int = 0
        private var isMove = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isMove = false
                    mTouchStartX = event.rawX.toInt()
                    mTouchStartY = event.rawY.toInt()
                    mStartX = event.x.toInt()
                    mStartY = event.y.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Adds the raw movement since the previous event to the window position, then
                    // resets the start point so each step is incremental. Example: x is 70 and the
                    // finger moves from raw 300 to 312, so x becomes 82.
                    mTouchCurrentX = event.rawX.toInt()
                    mTouchCurrentY = event.rawY.toInt()
                    wmParams.x += mTouchCurrentX - mTouchStartX
                    wmParams.y += mTouchCurrentY - mTouchStartY
                    if (mWindowManager != null) {
                        mWindowManager!!.updateViewLayout(mFloatingLayout, wmParams)
                    }
                    mTouchStartX = mTouchCurrentX
                    mTouchStartY = mTouchCurrentY
                }
                MotionEvent.ACTION_UP -> {
                    // Compares the view-local down and up positions; a shift of 1 px or more on
                    // either axis counts as a move.
                    mStopX = event.x.toInt()
                    mStopY = event.y.toInt()
                    if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                        isMove = true
                    }
                }
            }

            // true only for an UP after movement, which keeps the view's own click handling from
            // receiving that UP.
            return isMove
        }
    }

}
