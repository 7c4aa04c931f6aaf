/*
 * Fetches the logged-in user's wallet records from the server and lists them. Each row shows the
 * description and the amount to two decimals, above the record's local date and time. onCreate
 * wires the title bar and the list, then loadRecords sends one GET with the access token. A
 * successful answer becomes a list of maps bound through a two-line SimpleAdapter, while a bad
 * answer or a network error only shows a toast and leaves the list without an adapter.
 */
package com.garribex.chat.ui.me.redpacket;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.garribex.chat.R;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * The bill: the wallet's records, newest first.
 */
public class MyConsumeRecord extends BaseActivity {
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_record);
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_center)).setText("账单");
        mListView = findViewById(R.id.lv_record);
        // With no adapter, or an adapter with no rows, the list shows tv_empty instead: before the
        // answer arrives, after a failure, and for zero records.
        mListView.setEmptyView(findViewById(R.id.tv_empty));
        loadRecords();
    }

    private void loadRecords() {
        HttpUtils.get().url(coreManager.getConfig().CONSUMERECORD_GET)
                .params("access_token", coreManager.getSelfStatus().accessToken)
                .build()
                .execute(new ListCallback<Record>(Record.class) {
                    @Override
                    public void onResponse(ArrayResult<Record> result) {
                        // Only code 1 with a data list gets drawn; an empty list still passes here
                        // and ends on the empty view.
                        if (result.getResultCode() != 1 || result.getData() == null) {
                            ToastUtil.showErrorData(mContext);
                            return;
                        }
                        // The pattern 0.00 always gives two decimals, so 12.5 becomes "12.50" and
                        // -3 becomes "-3.00".
                        DecimalFormat money = new DecimalFormat("0.00");
                        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                        List<Map<String, String>> rows = new ArrayList<>();
                        for (Record record : result.getData()) {
                            Map<String, String> row = new HashMap<>();
                            row.put("desc", record.desc + "  " + money.format(record.money));
                            // The record's time is in seconds and Date wants milliseconds, so
                            // 1500000000 becomes 1500000000000.
                            row.put("time", time.format(new Date(record.time * 1000)));
                            rows.add(row);
                        }
                        mListView.setAdapter(new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2,
                                new String[]{"desc", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showNetError(mContext);
                    }
                });
    }

    /**
     * One record: what it was, its amount (negative when money left the wallet) and when, in seconds.
     */
    public static class Record {
        public String desc;
        public double money;
        public long time;
    }
}
