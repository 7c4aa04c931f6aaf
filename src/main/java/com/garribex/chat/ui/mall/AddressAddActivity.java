/*
 * Collects a recipient name, phone number, detailed address and a region, and submits them to the
 * mall address-edit endpoint. The region comes from SelectAreaActivity, which is started for
 * result with request code 4. onActivityResult stores the returned province, city and county names
 * in fields, and the submit button's validation then reads them. On a successful save the screen
 * posts an EventAddress on EventBus, so subscribers such as AddressListActivity reload, and then
 * it closes.
 */
package com.garribex.chat.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garribex.chat.R;
import com.garribex.chat.bean.EventAddress;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.ui.tool.SelectAreaActivity;
import com.garribex.chat.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

public class AddressAddActivity extends BaseActivity {

    private Button btn;
    private EditText edit_name, edit_phone, edit_address;
    private TextView tv_location;

    /**
     * These stay null until the region picker returns a result. Submitting is refused while
     * province is empty, so a region must be picked first.
     */
    private String province, city, area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        initActionBar();
        initView();
    }

    private void initView() {
        edit_name = (EditText) findViewById(R.id.edit_name);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        tv_location = (TextView) findViewById(R.id.tv_location);
        edit_address = (EditText) findViewById(R.id.edit_address);


        btn = (Button) findViewById(R.id.btn);
        // The checks run in a fixed order: name, phone, detailed address, then region. The first
        // one that fails shows its toast and stops the submission.
        btn.setOnClickListener(v -> {
            String name = edit_name.getText().toString().trim();
            String phone = edit_phone.getText().toString().trim();
            String address = edit_address.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(mContext, "请输入收货人姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast(mContext, "请输入收货人手机号码");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtil.showToast(mContext, "请输入详细地址");
                return;
            }
            if (TextUtils.isEmpty(province)) {
                ToastUtil.showToast(mContext, "请选择地址");
                return;
            }
            // The three names are joined with no separator, and an empty area is dropped. For
            // example, province "X省", city "Y市" and area "" give "X省Y市".
            String location = province + city + (TextUtils.isEmpty(area) ? "" : area);
            saveMyAdr(name, phone, location, address);
        });

        tv_location.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SelectAreaActivity.class);
            intent.putExtra("area_parent_id", 1);
            intent.putExtra("area_type", 2);
            intent.putExtra("area_deep", 4);
            // Request code 4 must match the check in onActivityResult, or the picked region is
            // ignored.
            startActivityForResult(intent, 4);
        });
    }

    private void saveMyAdr(String name, String phone, String location, String address) {

        // The save is a GET request carrying the form values plus the access token from the
        // signed-in user's status.
        HttpUtils.get().url(coreManager.getConfig().MALL_USER_ADDRESS_EDIT)
                .params("name", name)
                .params("phone", phone)
                .params("area", location)
                .params("fullAddress", address)
                .params("access_token", coreManager.getSelfStatus().accessToken).build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        // On success the screen shows a toast, broadcasts EventAddress(0) so that
                        // open address lists refetch, and closes.
                        if (ObjectResult.checkSuccess(mContext, result)) {
                            ToastUtil.showToast(mContext, "提交成功");
                            EventBus.getDefault().post(new EventAddress(0));
                            finish();
                        } else {
                            // A failed result shows the server's own message and keeps the form
                            // open, so the user can retry.
                            ToastUtil.showToast(mContext, result.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        e.printStackTrace();
                        // A network failure leaves the form filled in and only shows a toast.
                        ToastUtil.showToast(mContext, "提交失败");
                    }
                });
    }

    /**
     * Hides the system action bar and uses the layout's own title bar instead, whose left icon
     * closes the screen.
     */
    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView tvTitle = (TextView) findViewById(R.id.tv_title_center);
        TextView view = (TextView) findViewById(R.id.tv_title_right);

        tvTitle.setText("添加地址");


        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from request 4 is handled, so cancelling the picker keeps any
        // earlier selection.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
            // 地区
            int country_id = data.getIntExtra("country_id", 0);
            int province_id = data.getIntExtra("province_id", 0);
            int city_id = data.getIntExtra("city_id", 0);
            int area_id = data.getIntExtra("county_id", 0);

            // Only the names are kept. They are what the submit handler concatenates and sends as
            // "area".
            province = data.getStringExtra("province_name");
            city = data.getStringExtra("city_name");
            area = data.getStringExtra("county_name");
            // The label separates the parts with hyphens, but the submitted value joins them
            // directly.
            tv_location.setText(province + "-" + city + "-" + area);
        }
    }
}
