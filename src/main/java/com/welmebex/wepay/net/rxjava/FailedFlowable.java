package com.welmebex.wepay.net.rxjava;

import com.garribex.chat.R;
import com.welmebex.wepay.ui.base.BaseActivity;
import com.welmebex.wepay.utlis.ToastUtil;

import io.reactivex.functions.Consumer;

/**
 * A wallet call that failed on the way (no answer): the loading dialog goes and the network error shows.
 */
public class FailedFlowable implements Consumer<Throwable> {
    private final BaseActivity activity;

    public FailedFlowable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable e) {
        activity.hideLoadingDialog();
        ToastUtil.showToast(activity, activity.getString(R.string.net_exception));
    }
}
