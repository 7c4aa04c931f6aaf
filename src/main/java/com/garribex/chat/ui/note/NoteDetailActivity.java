/*
 * Shows one note read-only. The note id from the launching intent is posted with the user's access
 * token to the note-detail endpoint. The response fills the title and text views and appends one
 * 300dp tile per attachment to a vertical container. Attachments arrive as a JSON array string:
 * entries ending in .mp4 get a cover thumbnail with a play icon and open the video previewer, and
 * the others are loaded with Glide and open the single-image previewer. A failed request or an
 * unsuccessful result is reported in a toast.
 */
package com.garribex.chat.ui.note;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.garribex.chat.MyApplication;
import com.garribex.chat.R;
import com.garribex.chat.bean.NoteBody;
import com.garribex.chat.bean.NoteInfoModel;
import com.garribex.chat.bean.UploadFileResult;
import com.garribex.chat.helper.AvatarHelper;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.ui.tool.SingleImagePreviewActivity;
import com.garribex.chat.util.FileUtil;
import com.garribex.chat.util.UploadCacheUtils;
import com.garribex.chat.video.ChatVideoPreviewActivity;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NoteDetailActivity extends BaseActivity {

    private String noteId;
    private LinearLayout container;
    private TextView tv_title;
    private TextView tv_content;

    /**
     * Only the "id" extra is passed, and onCreate reads it back under the same key, so the two
     * must change together.
     */
    public static void start(Context context, String id){
        context.startActivity(new Intent(context,NoteDetailActivity.class).putExtra("id",id));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This is null if the activity was started without the extra, and it is sent to the server
        // as it is.
        noteId = getIntent().getStringExtra("id");
        initView();
        // The layout supplies its own title bar with a back arrow and a centred title, so the
        // default action bar is hidden.
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.tv_title_center)).setText("笔记详情");
        // This runs after initView because the response handler writes into the views that
        // initView looks up.
        loadData();
    }


    private void initView(){
        tv_title = (TextView) findViewById(R.id.tv_note_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        container = (LinearLayout) findViewById(R.id.container);
    }



    /**
     * Only a result code of 1 with non-null data counts as success and fills the screen. Any other
     * result shows the server's message.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("noteId", noteId);
        HttpUtils.post().url(coreManager.getConfig().NOTE_DETAIL)
                .params(params)
                .build()
                .execute(new BaseCallback<NoteInfoModel>(NoteInfoModel.class) {

                    @Override
                    public void onResponse(ObjectResult<NoteInfoModel> result) {
                        // The user may have left meanwhile; a destroyed screen loads no images.
                        if (isDestroyed()) {
                            return;
                        }
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            NoteInfoModel noteInfoModel = result.getData();
                            NoteBody note = noteInfoModel.body;
                            tv_title.setText(note.title);
                            tv_content.setText(note.text);
                            List<UploadFileResult.Sources> sources = null;
                            try{
                                // The images field is a JSON array of upload source records. If
                                // the field is null or the JSON is malformed, sources stays null
                                // and becomes an empty list, so the title and text still show.
                                sources = JSON.parseArray(note.images, UploadFileResult.Sources.class);
                            }catch (Exception e){}
                            if (sources == null) {
                                sources = Collections.emptyList();
                            }
                            for (UploadFileResult.Sources s : sources) {
                                String url = s.getOriginalUrl();
                                // Entries without an original URL are skipped rather than shown as
                                // blank tiles.
                                if (TextUtils.isEmpty(url)){
                                    continue;
                                }
                                // 视频
                                if (url.length() > 4 && url.substring(url.length() - 4).equalsIgnoreCase(".mp4")) {
                                    // A video is recognised only by a case-insensitive ".mp4"
                                    // suffix. "clip.MP4" counts as a video. A URL with a query
                                    // after ".mp4" does not, and neither does a bare ".mp4" of
                                    // length 4; both fall through to the image branch.
                                    AppCompatImageView imageView = new AppCompatImageView(NoteDetailActivity.this);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(300));
                                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                                    layoutParams.topMargin = SizeUtils.dp2px(16);
                                    // The frame stacks a centred play icon over the cover image.
                                    // The frame, not the image, carries the 300dp height and the
                                    // 16dp top margin in the container.
                                    FrameLayout panel = new FrameLayout(NoteDetailActivity.this);
                                    panel.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    AppCompatImageView ic = new AppCompatImageView(NoteDetailActivity.this);
                                    ic.setImageResource(R.drawable.jc_play_normal);
                                    panel.addView(ic, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                                    container.addView(panel, layoutParams);
                                    // 加载视频封面
                                    String videoUrl = UploadCacheUtils.get(NoteDetailActivity.this, url);
                                    // The editor records each uploaded video with
                                    // UploadCacheUtils.save(context, remote URL, local path).
                                    // Here, a non-empty result other than url is used as it is for
                                    // the thumbnail. A result equal to url is swapped for the app
                                    // proxy's URL. An empty result leaves the cover unset, while
                                    // the play icon still shows.
                                    if (!TextUtils.isEmpty(videoUrl)) {
                                        if (videoUrl.equals(url)) {
                                            videoUrl = MyApplication.getProxy(NoteDetailActivity.this).getProxyUrl(
                                                    url
                                            );
                                        }
                                        AvatarHelper.getInstance().asyncDisplayOnlineVideoThumb(videoUrl, imageView);
                                    }
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String filePath = url;
                                            Intent intent = new Intent(mContext, ChatVideoPreviewActivity.class);
                                            if (!FileUtil.isExist(filePath)) {
                                                filePath = url;
                                            }
                                            // The previewer receives the remote URL both as the
                                            // file path and under DEL_PACKEDID, because filePath
                                            // is url in either branch of the existence check.
                                            intent.putExtra("video_file_path", filePath);
                                            intent.putExtra("DEL_PACKEDID", url);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                    // This skips the image branch, so a video is never added a
                                    // second time as a picture tile.
                                    continue;
                                }
                                // 图片
                                AppCompatImageView imageView = new AppCompatImageView(NoteDetailActivity.this);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(300));
                                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                                layoutParams.topMargin = SizeUtils.dp2px(16);
                                // Picture tiles use the same 300dp height, horizontal centring and
                                // 16dp top margin as video panels, so the two kinds line up in the
                                // column.
                                container.addView(imageView, layoutParams);
                                Glide.with(imageView.getContext())
                                        .load(url)
                                        .into(imageView);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, SingleImagePreviewActivity.class);
                                        // The preview gets the remote URL under every key,
                                        // including as the image path, and is opened with
                                        // isReadDel set.
                                        intent.putExtra("image_uri", url);
                                        intent.putExtra("image_path", url);
                                        intent.putExtra("isReadDel", true);
                                        intent.putExtra("DEL_PACKEDID", url);
                                        mContext.startActivity(intent);
                                    }
                                });
                            }
                            container.requestLayout();
                            return;
                        }
                        // Reached when the result code is not 1 or the data is null.
                        ToastUtils.showShort(result.getResultMsg());
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Network and parsing failures only show the exception message, and the
                        // screen keeps its empty views.
                        ToastUtils.showShort(e.getLocalizedMessage());
                    }
                });
    }


}
