/*
 * Shows the user's notes as a paged list with pull-to-refresh and load-more, fetched from the
 * NOTE_LIST endpoint. The `page` field is the shared cursor: loadMore sends it as pageIndex, a
 * successful response advances it by one, and a refresh or a RESULT_OK from the editor (request
 * codes 0x555 and 0x666) resets it to 0 so the next response replaces the list instead of
 * appending. Tapping a note opens the editor, or, when the activity was started with
 * IS_SEND_COLLECTION, asks for confirmation and returns the note as JSON under "databook" with
 * RESULT_OK. Deleting posts NOTE_DELETE and removes the row only after the server reports success.
 */
package com.garribex.chat.ui.note;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.garribex.chat.R;
import com.garribex.chat.bean.NoteInfoModel;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.view.SelectionFrame;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NoteListActivity extends BaseActivity {
    private SwipeRefreshLayout refreshView;
    private NoteListAdapter adapter;

    /**
     * Read from the IS_SEND_COLLECTION extra; when true, tapping a note returns it to the caller
     * instead of opening the editor.
     */
    private boolean isSendCollection;// 1.是否发送收藏
    private boolean isRelayCollection;
    private boolean fromChat;
    private String packetIdS;
    private String fromUserIdS;

    // 分页加载
    private int page = 0; // 页数
    /**
     * Pages are 0-based, so the first request sends pageIndex 0; a response with fewer than
     * pageSize items ends load-more.
     */
    private int pageSize = 10; // 每页的数据

    /**
     * Puts no IS_SEND_COLLECTION extra, so a list opened this way has both flags false and taps
     * open the editor.
     */
    public static void start(Context ctx, String chatLinkId) {
        ctx.startActivity(new Intent(ctx, NoteListActivity.class)
                .putExtra("chatLinkId", chatLinkId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_list);
        // 1.是否发送收藏
        if (getIntent() != null) {
            // getBooleanExtra yields false when the extra is absent, so callers that set nothing
            // get plain browse mode.
            isSendCollection = getIntent().getBooleanExtra("IS_SEND_COLLECTION",
                    false);
        }
        if (getIntent() != null) {
            isRelayCollection = getIntent().getBooleanExtra("IS_RELAY_COLLECTION", false);
        }
        initView();
    }

    private void initView() {
        getSupportActionBar().hide();
        // 标题
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title_center)).setText("我的笔记");

        if (!fromChat) {
            ImageView ivRight = findViewById(R.id.iv_title_right);
            ivRight.setImageResource(R.drawable.ic_note_add);
            ImageViewCompat.setImageTintList(ivRight, ColorStateList.valueOf(0xFF3C92FA));
            ivRight.setOnClickListener(v -> {
                // Request code 0x666 marks a new note; onActivityResult reloads from page 0 when
                // the editor returns RESULT_OK.
                NoteEditActivity.start(NoteListActivity.this, 0x666);
            });
        }

        refreshView = findViewById(R.id.refreshView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new NoteListAdapter(recyclerView);
        adapter.setDeleteListener(new NoteListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(NoteInfoModel item) {
                delete(item);
            }

            @Override
            public void onClick(NoteInfoModel item) {
                // 1.1是否发送收藏中消息(原收藏消息)
                if (isSendCollection) {
                    // The note goes back to the caller, serialized with fastjson, only after the
                    // user confirms; cancel does nothing and the list stays open.
                    if (item != null) {
                        SelectionFrame dialog = new SelectionFrame(NoteListActivity.this);
                        dialog.setContent(null, "确定（发送）笔记消息？",
                                new SelectionFrame.OnSelectionFrameClickListener() {
                                    @Override
                                    public void cancelClick() {

                                    }

                                    @Override
                                    public void confirmClick() {
                                        Intent intent = new Intent();
                                        intent.putExtra("databook", JSON.toJSONString(item));
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                        dialog.show();
                    }
                } else {
                    // Request code 0x555 marks an edit; like 0x666 it triggers a full reload on
                    // RESULT_OK.
                    NoteEditActivity.start(NoteListActivity.this, item, 0x555);
                }
            }
        });
        // Load-more continues from the current value of page, which the last successful response
        // already advanced.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            NoteListActivity.this.loadMore();
        });

        refreshView.setOnRefreshListener(() -> {
            // Resetting page before the call makes the response take the pageNum == 0 branch and
            // replace the adapter data.
            this.page = 0;
            this.loadMore();
        });

        loadMore();
    }

    private void loadMore() {
        // The page is captured here so the response can tell whether page changed while the
        // request was in flight.
        int pageNum = page;
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("pageIndex", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        HttpUtils.get().url(coreManager.getConfig().NOTE_LIST)
                .params(params)
                .build()
                .execute(new ListCallback<NoteInfoModel>(NoteInfoModel.class) {
                    @Override
                    public void onResponse(ArrayResult<NoteInfoModel> result) {
                        // Drops stale responses: if a refresh set page to 0 while a request for
                        // page 2 was running, that response arrives with pageNum 2 != 0 and is
                        // ignored, so old items are not appended to the fresh list.
                        if (pageNum != page) {
                            return;
                        }
                        refreshView.setRefreshing(false);
                        if (!Result.checkSuccess(mContext, result)) {
                            adapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // The cursor advances only on success; a failed page keeps its number, so
                        // the next load-more asks for it again.
                        page += 1;
                        if (pageNum == 0) {
                            adapter.setNewData(result.getData());
                        } else {
                            adapter.addData(result.getData());
                        }
                        // With pageSize 10, a response of 10 items calls loadMoreComplete and
                        // allows another request; 7 items calls loadMoreEnd and stops further
                        // load-more calls.
                        if (result.getData().size() < pageSize) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network error leaves page unchanged and marks load-more as failed, so
                        // the same page is requested on retry.
                        ToastUtils.showShort(e.getLocalizedMessage());
                        refreshView.setRefreshing(false);
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                });

    }

    private void delete(NoteInfoModel item) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        // The note is identified to the server by its noteId only.
        params.put("noteId", String.valueOf(item.noteId));
        HttpUtils.post().url(coreManager.getConfig().NOTE_DELETE)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        // The index is looked up when the response arrives, not when delete was
                        // tapped, because the list may have been reloaded meanwhile; a result of
                        // -1 means the item is no longer shown and nothing is removed.
                        int i = adapter.getData().indexOf(item);
                        if (Result.checkSuccess(mContext, result) && i >= 0) {
                            adapter.remove(i);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Only a toast is shown on error; the row stays in the list.
                        ToastUtils.showShort(e.getLocalizedMessage());
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed editor sessions change nothing, so no reload happens.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 0x555 || requestCode == 0x666) {
            // The spinner is switched on here because loadMore does not start it itself; the
            // response turns it off.
            refreshView.setRefreshing(true);
            page = 0;
            loadMore();
        }
    }


    private void sendNote(final String toUserId, final String fromNote) {
        ToastUtils.showShort("TODO: 发送");
    }
}
