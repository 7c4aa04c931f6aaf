package com.welmebex.wepay.ui.base;

import android.app.Dialog;
import android.widget.ProgressBar;

import com.welmebex.wepay.ui.viewModel.BaseModel;

/**
 * The wallet's screens: the app's screen with a loading dialog while a call runs.
 */
public class BaseActivity extends com.garribex.chat.ui.base.BaseActivity {
    private Dialog loadingDialog;
    private BaseModel model;

    /** The screen's model, whose calls end with the screen. */
    protected <T extends BaseModel> T keep(T model) {
        this.model = model;
        return model;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        if (model != null) {
            model.unSubscribe();
        }
        super.onDestroy();
    }
}
