/*
 * Binds each note to one row: the title and the text are hidden when empty, at most one photo and
 * one video are picked from the JSON array in body.images, and taps on the delete icon and on the
 * row go to an OnDeleteListener set by the owner. The constructor gives the RecyclerView a
 * LinearLayoutManager and sets this adapter on it, so a caller only has to construct it.
 * addLoadMoreModule supplies the BaseLoadMoreModule that the activity drives through
 * getLoadMoreModule().
 */
package com.garribex.chat.ui.note;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.chat.MyApplication;
import com.garribex.chat.R;
import com.garribex.chat.bean.NoteBody;
import com.garribex.chat.bean.NoteInfoModel;
import com.garribex.chat.bean.UploadFileResult;
import com.garribex.chat.helper.AvatarHelper;
import com.garribex.chat.ui.tool.SingleImagePreviewActivity;
import com.garribex.chat.util.UploadCacheUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JVCideoPlayerStandardSecond;

import java.util.Collections;
import java.util.List;

public class NoteListAdapter extends BaseQuickAdapter<NoteInfoModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * May stay null; both click handlers check it, so taps do nothing until a listener is set.
     */
    private OnDeleteListener listener;

    public void setDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public NoteListAdapter(RecyclerView recyclerView) {
        super(R.layout.adapter_edit_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteInfoModel item) {
        // body is read without a null check, so every bound note must carry one.
        NoteBody body = item.body;
        helper.setText(R.id.tv_title, body.title);
        helper.setGone(R.id.tv_title, TextUtils.isEmpty(body.title));
        helper.setText(R.id.tv_content, body.text);
        helper.setGone(R.id.tv_content, TextUtils.isEmpty(body.text));
        List<UploadFileResult.Sources> datas = null;

        try {
            // A parse failure or a null result falls back to an empty list, so that row simply
            // shows no media.
            datas = JSON.parseArray(body.images, UploadFileResult.Sources.class);

        } catch (Exception e) {
        }
        if (datas == null) {
            datas = Collections.emptyList();
        }
        String video = null;
        String photo = null;

        // A source counts as video if its file name ends in ".mp4" or its length is positive,
        // otherwise as photo; the last one of each kind wins. For [a.jpg with length 0, b.mp4] the
        // photo is a.jpg and the video is b.mp4.
        for (UploadFileResult.Sources source : datas) {
            if (source.getOriginalFileName().endsWith(".mp4") || source.getLength() > 0) {
                video = source.getOriginalUrl();
            } else {
                photo = source.getOriginalUrl();
            }
        }

        {
            ImageView ivPhoto = helper.getView(R.id.iv_photo);
            if (!TextUtils.isEmpty(photo)) {
                ivPhoto.setVisibility(View.VISIBLE);

                Glide.with(ivPhoto.getContext()).load(photo)
                        .into(ivPhoto);


                // photo is reassigned in the loop above, so it cannot be captured by the lambda;
                // this copy can.
                String photoUrl = photo;
                ivPhoto.setOnClickListener(view -> {
                    Intent intent = new Intent(getContext(), SingleImagePreviewActivity.class);
                    intent.putExtra("image_uri", photoUrl);
                    getContext().startActivity(intent);
                });
            } else {
                // Hiding the view on every bind stops a recycled row from showing the previous
                // note's photo.
                ivPhoto.setVisibility(View.GONE);
            }
        }

        {
            JVCideoPlayerStandardSecond previewVideo = helper.getView(R.id.preview_video);
            if (!TextUtils.isEmpty(video)) {
                // The lookup result is what the player uses, and the thumbnail below is loaded
                // from the same url, whether local or proxied.
                String url = UploadCacheUtils.get(getContext(), video);
                if (!TextUtils.isEmpty(url)) {
                    // not cached locally: play through the proxy
                    if (url.equals(video)) {
                        url = MyApplication.getProxy(getContext()).getProxyUrl(video);
                    }
                    previewVideo.setUp(url, JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN, "");
                }
                previewVideo.setVisibility(View.VISIBLE);
                AvatarHelper.getInstance().asyncDisplayOnlineVideoThumb(
                        url, previewVideo.thumbImageView);

            } else {
                // Hidden explicitly for the same reason as the photo: rows are recycled.
                previewVideo.setVisibility(View.GONE);
            }
        }

        {

            View ivDelete = helper.getView(R.id.iv_delete);
            // Listeners are rebound on each bind so they capture the note now shown in this
            // recycled view.
            ivDelete.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onDelete(item);
                }
            });
            helper.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(item);
                }
            });
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * onDelete comes from the delete icon, onClick from a tap anywhere else on the row.
     */
    interface OnDeleteListener {
        void onDelete(NoteInfoModel item);

        void onClick(NoteInfoModel item);
    }
}
