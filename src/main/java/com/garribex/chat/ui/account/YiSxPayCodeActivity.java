/*
 * Shows a QR code built on the device from the "imageUrl" extra, under a scan hint chosen by the
 * "payType" extra, and holds a withdrawal flow guarded by a pay-password dialog. The start method
 * packs both extras, and initView reads them back under the same keys. onCreate hides the action
 * bar in favour of the layout's own title row, draws the code, and then makes the hint visible.
 * transfer takes its amount from the static QuXianActivity.amount and its token and user id from
 * coreManager, then posts a signed request.
 */
package com.garribex.chat.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.qrcode.utils.CommonUtils;
import com.garribex.chat.R;
import com.garribex.chat.bean.WXUploadResult;
import com.garribex.chat.helper.DialogHelper;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.ui.me.redpacket.PayPasswordVerifyDialog;
import com.garribex.chat.ui.me.redpacket.QuXianActivity;
import com.garribex.chat.util.Md5Util;
import com.garribex.chat.util.ScreenUtil;
import com.garribex.chat.util.TimeUtils;
import com.garribex.chat.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class YiSxPayCodeActivity extends BaseActivity {
    private String payTypeStr;
    private String codeImgStr;
    private ImageView codeImg;
    public YiSxPayCodeActivity() {
        noLoginRequired();
    }

    /**
     * The extra keys "imageUrl" and "payType" must match the keys that initView reads.
     */
    public static void start(Context ctx, String imageUrl,String payType) {
        Intent intent = new Intent(ctx, YiSxPayCodeActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("payType", payType);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_code);
        initActionBar();
        initView();
        findViewById(R.id.nick_name_tv).setVisibility(View.VISIBLE);

    }



    private void initActionBar() {
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText("二维码支付");
        TextView tvRight = (TextView) findViewById(R.id.tv_title_right);
        tvRight.setVisibility(View.GONE);
        tvRight.setText("");
    }

    private void initView() {
        codeImg = (ImageView) findViewById(R.id.codepay_img);
        Intent intent = getIntent();
        if (intent != null) {
            codeImgStr = getIntent().getStringExtra("imageUrl");
            payTypeStr = getIntent().getStringExtra("payType");
            TextView nick_nameT = (TextView) findViewById(R.id.nick_name_tv);
            // The value "2" selects one scan hint and any other value selects the other.
            if(payTypeStr.equals("2")){
                nick_nameT.setText("打开微信扫一扫");
            }else{
                nick_nameT.setText("打开支付宝扫一扫");
            }

            int screenWidth = ScreenUtil.getScreenWidth(this);
             // The bitmap is a square 60% of the screen width, so a screen 1080 px wide gives 648
             // x 648. It encodes the imageUrl string itself; no image is loaded from it.
             Bitmap qrcode = CommonUtils.createQRCode(codeImgStr, (int) (screenWidth * 0.6), (int) (screenWidth * 0.6));
            codeImg.setImageBitmap(qrcode);
            codeImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Opens a password dialog for QuXianActivity.amount. When the password is entered, it shows a
     * progress dialog, derives MD5 values from the token, amount, time and password, and posts the
     * token, amount, payType and time to YSX_PAYRECHARGE.
     */
    private void transfer(String vx_openid) {
        PayPasswordVerifyDialog dialog = new PayPasswordVerifyDialog(this, QuXianActivity.amount);
        dialog.setAction(getString(R.string.withdraw));
        dialog.setOnInputFinishListener(new PayPasswordVerifyDialog.OnInputFinishListener() {
            @Override
            public void onInputFinish(String password) {
                DialogHelper.showDefaulteMessageProgressDialog(mContext);

                String mAccessToken = coreManager.getSelfStatus().accessToken;
                String mLoginUserId = coreManager.getSelf().getUserId();
                String time = String.valueOf(TimeUtils.time_current_time());
                String AuthporizeCode = "123456";
                String s1 = AuthporizeCode + vx_openid + mLoginUserId;
                // The amount is multiplied as a double, so "12.5" becomes "1250.0". The same
                // expression feeds both s2 and the money parameter, so the two always carry the
                // same text.
                String s2 = Md5Util.toMD5(mAccessToken + String.valueOf((Double.parseDouble(QuXianActivity.amount)) * 100) + time);
                String s3 = Md5Util.toMD5(password);
                String secret = Md5Util.toMD5(s1 + s2 + s3);
                // The log prints the plain parts of the secret but hides the token, the password
                // and the result.
                Log.d(HttpUtils.TAG, String.format(
                        Locale.CHINA,
                        "addSecret: md5(%s+%s+%s+md5(***+%s+%s)+md5(***)) = ***",
                        AuthporizeCode, vx_openid, mLoginUserId,
                        QuXianActivity.amount, time));

                Map<String, String> params = new ArrayMap<>();
                params.put("access_token", mAccessToken);
                // amount is sent in cents
                params.put("money", String.valueOf((Double.parseDouble(QuXianActivity.amount)) * 100));
                params.put("payType", "1");
                params.put("time", time);

                HttpUtils.post().url(coreManager.getConfig().YSX_PAYRECHARGE)
                        .params(params)
                        .build()
                        .execute(new BaseCallback<WXUploadResult>(WXUploadResult.class) {

                            // Success requires resultCode 1 and non-null data; any other result
                            // shows the server message. In every case the screen then closes,
                            // unless it has already been destroyed.
                            @Override
                            public void onResponse(ObjectResult<WXUploadResult> result) {
                                if (result.getResultCode() == 1 && result.getData() != null) {
                                    ToastUtil.showToast(mContext, R.string.tip_withdraw_success);
                                } else {
                                    ToastUtil.showToast(mContext, result.getResultMsg());
                                }
                                if (!isDestroyed()) {
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                if (!isDestroyed()) {
                                    finish();
                                }
                                ToastUtil.showErrorData(mContext);
                            }
                        });
            }
        });
        // Dismissing the dialog, including cancelling it without entering a password, also closes
        // this screen.
        dialog.setOnDismissListener(dialog1 -> {
            finish();
        });
        dialog.show();
    }
}
