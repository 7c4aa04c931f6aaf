/*
 * Runs an invite center that shows the user's score, invite count and the list of invited users.
 * Opening the screen starts two independent requests: load fills the count and list, and
 * downloadUserInfo refreshes the cached user and the score text. The exchange button opens a
 * confirmation dialog, then checks a stored pay-password flag, then calls the VIP exchange
 * endpoint. After the exchange replies, downloadUserInfo runs again so the score shown and the
 * cached user are reloaded. The reload also posts an EventBus message with type 1011.
 */
package com.garribex.chat.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.chat.R;
import com.garribex.chat.bean.EventBusMsg;
import com.garribex.chat.bean.User;
import com.garribex.chat.db.dao.UserDao;
import com.garribex.chat.helper.AvatarHelper;
import com.garribex.chat.helper.DialogHelper;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.ui.me.redpacket.ChangePayPasswordActivity;
import com.garribex.chat.util.ImageUtils;
import com.garribex.chat.util.PreferenceUtils;
import com.garribex.chat.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class InviteCenterActivity extends BaseActivity implements View.OnClickListener {

    private TextView mScoreTextView;
    private TextView mInviteCountTextView;
    private TextView mExchangeButton;
    private RecyclerView mRecyclerView;
    /**
     * Each row shows the invited user's avatar, loaded by user id, and their nickname, with part
     * of longer names masked.
     */
    private BaseQuickAdapter<User, BaseViewHolder> mAdapter = new BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_invite_user) {
        @Override
        protected void convert(BaseViewHolder holder, User user) {
            ImageView imageView = holder.getView(R.id.iv_head_img);
            String avatarUrl = AvatarHelper.getAvatarUrl(user.getUserId(), false);
            ImageUtils.loadSignalAvatarWithUrl(imageView.getContext(), avatarUrl, imageView, user.getUserId());
            String nickName = user.getNickName();
            // Only names longer than seven characters are masked, at positions 3 to 6 counting
            // from zero. For example, "abcdefgh" becomes "abc****h", while a seven-character name
            // is shown unchanged.
            if (nickName != null && nickName.length() > 7) {

                StringBuilder maskedNickName = new StringBuilder(nickName);
                // 替换第4-7位为*
                for (int i = 3; i < 7; i++) {
                    if (i < maskedNickName.length()) {
                        maskedNickName.setCharAt(i, '*');
                    }
                }
                nickName = maskedNickName.toString();
            }
            holder.setText(R.id.tv_nickname, nickName);
            holder.setText(R.id.tv_time, "2024-04-21 12:10:01");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_center);

        initActionBar();
        initView();
        // The two requests are not chained, so either may finish first; each one updates only its
        // own views.
        load();
        downloadUserInfo();
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_center);
        tvTitle.setText(getString(R.string.invite_list));
        findViewById(R.id.iv_title_left).setOnClickListener((view) -> {
            finish();
        });
    }

    private void initView() {
        mScoreTextView = (TextView) findViewById(R.id.tv_score);
        mInviteCountTextView = (TextView) findViewById(R.id.tv_invite_count);
        mExchangeButton = (TextView) findViewById(R.id.btn_exchange);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mRecyclerView.setAdapter(mAdapter);

        mExchangeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_exchange) {
            showExchangeDialog();
        }
    }

    private void showExchangeDialog() {
        // The cost comes from the shared config, and the user's current score is not compared
        // against it before the request is sent.
        String message = "花费" + String.valueOf(coreManager.getConfig().exchangeVipScore) + "积分兑换VIP!";
        new AlertDialog.Builder(this)
                .setTitle("兑换VIP")
                .setMessage(message)
                .setNegativeButton(
                        "取消",
                        (dialog, which) -> {
                            dialog.dismiss();
                        }
                )
                .setPositiveButton(
                        "兑换",
                        (dialog, which) -> {
                            dialog.dismiss();
                            // 判断用户是否设置过支付密码
                            checkHasPayPassword();
                        }
                )
                .show();

    }

    private void checkHasPayPassword() {
        // The default is true when no flag is stored, so only an explicit false opens the password
        // screen. After that screen the exchange does not resume, and the user has to tap exchange
        // again.
        boolean isPayPasswordSet = PreferenceUtils.getBoolean(this, "isPayPasswordSet" + coreManager.getSelf().getUserId(), true);

        if (!isPayPasswordSet) {
            Intent intent = new Intent(this, ChangePayPasswordActivity.class);
            startActivity(intent);
        } else {
            submit();
        }
    }

    /**
     * The server message is shown whatever the result code is, and the user info is reloaded
     * afterwards so the score on screen reflects the server's state.
     */
    private void submit() {
        DialogHelper.showDefaulteMessageProgressDialog(this);
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);

        HttpUtils.get()
                .params(params)
                .url(coreManager.getConfig().GET_VIP_EXCHANGE)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showToast(result.getResultMsg());
                        downloadUserInfo();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        ToastUtil.showNetError(InviteCenterActivity.this);
                    }
                });
    }

    /**
     * Views and shared state change only when the result code is 1 and the local database update
     * succeeds; in that case the cached self is replaced too. Errors are ignored silently and
     * leave the old score displayed.
     */
    private void downloadUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        HttpUtils.get().url(coreManager.getConfig().USER_GET_URL)
                .params(params)
                .build()
                .execute(new BaseCallback<User>(User.class) {

                    @Override
                    public void onResponse(ObjectResult<User> result) {
                        if (result.getResultCode() == 1) {
                            User user = result.getData();
                            if (UserDao.getInstance().updateByUser(user)) {
                                coreManager.setSelf(user);
                                // The format uses the default locale, so 12.5 shows as "12.50", or
                                // with a comma in locales that use one.
                                DecimalFormat df = new DecimalFormat("0.00");
                                String format = df.format(user.getScore());
                                mScoreTextView.setText(format);
                                EventBusMsg eventBusMessage = new EventBusMsg();
                                eventBusMessage.setMessageType(1011);
                                EventBus.getDefault().post(eventBusMessage);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }

    /**
     * A plain OkHttp Callback is used here so that the top-level "count" can be read alongside the
     * "data" array. The result is posted to the main thread with runOnUiThread because updateUI
     * touches views.
     */
    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        HttpUtils.get().params(params).url(coreManager.getConfig().GET_INVITE_LIST).build().execute(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    try {
                        ResponseBody body = response.body();
                        // The body can be read only once. Any parse error is sent to onFailure,
                        // which only prints the stack trace and leaves the list and count
                        // unchanged.
                        String json = body.string();
                        Log.i(HttpUtils.TAG, "服务器数据包：" + json);
                        JSONObject jsonObject = JSON.parseObject(json);
                        String data = jsonObject.getString("data");
                        // fastjson's getIntValue yields 0 when "count" is absent, so a reply
                        // without it shows "0" followed by the unit suffix.
                        int count = jsonObject.getIntValue("count");
                        List<User> list = JSON.parseArray(data, User.class);
                        runOnUiThread(() -> updateUI(count, list));
                    } catch (Exception e) {
                        Log.i(HttpUtils.TAG, "数据解析异常:" + e.getMessage());
                        onFailure(call, new IOException("数据解析异常"));
                    }
                } else {
                    Log.i(HttpUtils.TAG, "服务器请求异常");
                    // The non-200 path closes the response explicitly; on the 200 path, reading
                    // the body with string() consumes and closes it.
                    response.close();
                    onFailure(call, new IOException("服务器请求异常"));
                }
            }
        });
    }

    /**
     * A null list is replaced with an empty one, so the adapter is cleared rather than keeping
     * stale rows. setNewInstance replaces the adapter's data outright.
     */
    private void updateUI(int count, List<User> list) {
        mInviteCountTextView.setText(count + "人");
        if (list == null) {
            list = new ArrayList<>();
        }
        mAdapter.setNewInstance(list);
    }
}
