/*
 * Bottom-sheet dialog that shows a price and sends an order request using one of two payment
 * types, chosen through an Alert menu. Type 1 posts to MALL_PAYPAL_ORDER including the price and
 * opens WebViewActivity with the returned outOrderNo. Type 0 posts to PAYPAL_CREATE_ORDER without
 * a price and reports success through PayResultListener. The constructor only stores values; views
 * are bound in onCreate, so onClick depends on the dialog having been shown first.
 */
package com.garribex.chat.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garribex.chat.MyApplication;
import com.garribex.chat.R;
import com.garribex.chat.helper.DialogHelper;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.ui.me.redpacket.alipay.SignResult;
import com.garribex.chat.ui.tool.WebViewActivity;
import com.garribex.chat.util.ScreenUtil;
import com.garribex.chat.util.ToastUtil;
import com.release.alert.Alert;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import okhttp3.Call;

public class PayDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String price;
    private String goodsId;
    private String addressId;
    private String num;
    private PayResultListener payResultListener;

    private TextView mMoneyTv;
    private TextView mOrderInfoTv;
    private RelativeLayout rl_payment;
    /**
     * Holds the Alert item position directly: 0 is the first item added (change_payment) and 1 is
     * the second (paypal_payment).
     */
    private int payType = 0;//0余额 1paypal
    private TextView tvPayType;

    public PayDialog(Context context, String addressId, String goodsId, String num, String price, PayResultListener payResultListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.addressId = addressId;
        this.goodsId = goodsId;
        this.num = num;
        this.price = price;
        this.payResultListener = payResultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        mMoneyTv = (TextView) findViewById(R.id.money_tv);
        mOrderInfoTv = (TextView) findViewById(R.id.order_info_tv);
        rl_payment = (RelativeLayout) findViewById(R.id.rl_payment);
        tvPayType = (TextView) findViewById(R.id.tv_paytype);
        // The price string is shown exactly as passed in, with no formatting.
        mMoneyTv.setText(price);
        tvPayType.setText(context.getString(R.string.change_payment));
        findViewById(R.id.close_iv).setOnClickListener(this);
        findViewById(R.id.sure_pay_btn).setOnClickListener(this);
        rl_payment.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width combined with bottom gravity makes the dialog sit as a sheet along the
        // screen bottom.
        lp.width = ScreenUtil.getScreenWidth(getContext());
        window.setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.sure_pay_btn:
                // Sends the order request using whichever payType is currently selected.
                pay("");
                break;
            case R.id.rl_payment:
                new Alert(context).builder(Alert.Type.BOTTOM)
                        .addItem(context.getString(R.string.change_payment))
                        .addItem(context.getString(R.string.paypal_payment))
                        .setOnItemClickListener((view, position) -> {
                            // The mapping depends on the order of the addItem calls above, so
                            // reordering them changes what payType 0 and 1 mean.
                            this.payType = position;
                            if (position == 0) {
                               tvPayType.setText(context.getString(R.string.change_payment));
                            } else {
                                tvPayType.setText(context.getString(R.string.paypal_payment));
                            }
                        })
                        .show();
                break;
        }
    }

    private void pay(String password) {
        // Each onResponse and onError below dismisses this progress dialog first, so every result
        // path removes it.
        DialogHelper.showDefaulteMessageProgressDialog(context);

        // Any payType other than 1 falls through to the request in the else branch.
        if(payType == 1){
            // The config URL and access token are read when the user pays, not when the dialog is
            // created.
            HttpUtils.post().url(CoreManager.requireConfig(MyApplication.getContext()).MALL_PAYPAL_ORDER)
                    .params("addressId", addressId)
                    .params("goodsId", this.goodsId)
                    .params("num", this.num)
                    .params("price", price)
                    .params("access_token", CoreManager.requireSelfStatus(MyApplication.getContext()).accessToken)
                    .build()
                    .execute(new BaseCallback<SignResult>(SignResult.class) {

                        @Override
                        public void onResponse(ObjectResult<SignResult> result) {
                            DialogHelper.dismissProgressDialog();
                            if (ObjectResult.checkSuccess(context, result)) {
                                // If the call succeeds but data is null or outOrderNo is empty,
                                // only the progress dialog closes and this dialog stays open.
                                if (result.getData() != null && !TextUtils.isEmpty(result.getData().getOutOrderNo())) {
                                    WebViewActivity.start(context,result.getData().getOutOrderNo());
                                    dismiss();
                                }
                            } else {
                                ToastUtil.showToast(context, result.getResultMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            DialogHelper.dismissProgressDialog();
                            e.printStackTrace();
                            // Failures show the same fixed toast in both branches; the stack trace
                            // only goes to the log.
                            ToastUtil.showToast(context,"下单失败");
                        }
                    });
        }else{
            // Unlike the type-1 request, this request carries no price parameter.
            HttpUtils.post().url(CoreManager.requireConfig(MyApplication.getContext()).PAYPAL_CREATE_ORDER)
                    .params("addressId", addressId)
                    .params("goodsId", this.goodsId)
                    .params("num", this.num)
                    .params("access_token", CoreManager.requireSelfStatus(MyApplication.getContext()).accessToken)
                    .build()
                    .execute(new BaseCallback<SignResult>(SignResult.class) {

                        @Override
                        public void onResponse(ObjectResult<SignResult> result) {
                            DialogHelper.dismissProgressDialog();
                            if (ObjectResult.checkSuccess(context, result)) {
                                if (result.getData() != null && !TextUtils.isEmpty(result.getData().getOutOrderNo())) {
                                    ToastUtil.showToast("支付成功");
                                    // The listener receives the literal string "1", not the
                                    // outOrderNo returned by the server.
                                    payResultListener.payResult(String.valueOf(1));
                                    dismiss();
                                }
                            } else {
                                ToastUtil.showToast(context, result.getResultMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            DialogHelper.dismissProgressDialog();
                            e.printStackTrace();
                            ToastUtil.showToast(context,"下单失败");
                        }
                    });

        }

    }

    /**
     * Implemented by the caller to learn that the type-0 order succeeded.
     */
    public interface PayResultListener {

        void payResult(String orderId);
    }
}
