/*
 * Creates a note or edits an existing one. When the intent carries a parcelled note model, the
 * form is prefilled and saving goes to the edit endpoint; otherwise saving goes to the add
 * endpoint. On success the activity returns RESULT_OK to its caller. Attachments live in two
 * lists: originList holds sources already on the server, and addList holds photos or videos picked
 * with EasyPhotos. The grid shows them in that order, followed by one add tile while there are
 * fewer than nine. Saving validates the form, uploads any new files on an IO thread, merges the
 * returned sources after the existing ones into a JSON string, and posts it with the text.
 */
package com.garribex.chat.ui.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.garribex.chat.R;
import com.garribex.chat.bean.NoteBody;
import com.garribex.chat.bean.NoteInfoModel;
import com.garribex.chat.bean.UploadFileResult;
import com.garribex.chat.helper.AvatarHelper;
import com.garribex.chat.helper.DialogHelper;
import com.garribex.chat.helper.UploadService;
import com.garribex.chat.ui.base.BaseActivity;
import com.garribex.chat.util.UploadCacheUtils;
import com.garribex.chat.volley.Result;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NoteEditActivity extends BaseActivity {

    private EditText et_content;
    private EditText et_title;

    GridViewAdapter mAdapter;
    private GridView mGridView;

    /**
     * Grid positions from 0 to originList.size()-1 map into this list and the later positions map
     * into addList, so deletion and rendering both depend on this order.
     */
    final List<UploadFileResult.Sources> originList = new ArrayList<>(9);
    /**
     * This list is also passed to the picker as its preselection, and a picker result replaces its
     * whole contents.
     */
    final ArrayList<Photo> addList = new ArrayList<>(9);
    /**
     * Null means a new note. It decides the page title, whether the form is prefilled, and which
     * endpoint save posts to.
     */
    private NoteInfoModel bean;

    public static void start(Activity activity, int requestCode){
        activity.startActivityForResult(new Intent(activity, NoteEditActivity.class), requestCode);
    }

    public static void start(Activity activity, NoteInfoModel bean, int requestCode){
        activity.startActivityForResult(new Intent(activity, NoteEditActivity.class).putExtra("bean",bean), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_edit);
        // The "bean" key must match the one written by the two start overloads.
        bean = getIntent().getParcelableExtra("bean");
        initView();
        getSupportActionBar().hide();
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView titleBar = (TextView) findViewById(R.id.tv_title_center);
        TextView tvRight = (TextView) findViewById(R.id.tv_title_right);
        if (bean == null){
            titleBar.setText("添加笔记");
        }else{
            titleBar.setText("编辑笔记");
            NoteBody note = bean.body;
            et_title.setText(note.title);
            et_content.setText(note.text);
            List<UploadFileResult.Sources> sources = null;
            try{
                // The parse is as lenient as on the detail screen: null or malformed JSON leaves
                // the note with no existing attachments.
                sources = JSON.parseArray(note.images, UploadFileResult.Sources.class);
            }catch (Exception e){}
            if (sources== null){
                sources = Collections.emptyList();
            }
            originList.clear();
            originList.addAll(sources);
        }
        tvRight.setText("保存");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editable title = et_title.getText();
                Editable content = et_content.getText();
                // A title or content of only whitespace is rejected, and save sends the trimmed
                // text.
                if (title == null || TextUtils.isEmpty(title.toString().trim())){
                    ToastUtils.showShort("请输入笔记标题");
                    return;
                }
                if (content == null || TextUtils.isEmpty(content.toString().trim())){
                    ToastUtils.showShort("请输入笔记内容");
                    return;
                }
                // The dialog stays up until save gets a response or the upload fails, and each of
                // those paths dismisses it.
                DialogHelper.showDefaulteMessageProgressDialog(NoteEditActivity.this);
                upload();
            }
        });
    }


    private void initView(){
        et_title = (EditText) findViewById(R.id.et_title);
        et_content = (EditText) findViewById(R.id.et_content);
        mGridView = (GridView) findViewById(R.id.grid_view);
        mAdapter  = new GridViewAdapter();
        mGridView.setAdapter(mAdapter);
        // Tapping the add tile (view type 1) opens the picker. Tapping any other tile offers a
        // single delete action.
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            if (mAdapter.getItemViewType(position) == 1){
                openEasyPhotos();
            }else{
                PopupMenu menu = new PopupMenu(view.getContext(),view);
                menu.getMenu().add("删除");
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // With 3 existing and 2 new items, position 4 removes addList index 1, and
                        // position 2 removes originList index 2.
                        if (position >= originList.size()){
                            addList.remove(position -originList.size());
                        }else {
                            originList.remove(position);
                        }
                        mAdapter.notifyDataSetChanged();
                        return true;
                    }
                });
                menu.show();
            }
        });
    }

    private void openEasyPhotos(){
        // With 4 existing attachments the picker allows 5 selections, counting the preselected
        // addList items. Videos are capped at 30 seconds, and request code 256 must match the
        // check in onActivityResult.
        EasyPhotos.createAlbum(this, false, false , EasyPhotosEngine.getInstance())
                .setFileProviderAuthority(AppUtils.getAppPackageName() + ".fileprovider")
                .setCount(9 - originList.size())
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setVideo(true)
                .setVideoMaxSecond(30)
                .setSelectedPhotos(addList)
                .start(256);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves addList untouched.
        if (resultCode != RESULT_OK){
            return;
        }
        if (requestCode == 256){
            // The result list is taken as the whole new selection: addList is cleared first, so an
            // empty or missing result empties it.
            List<Photo> photos = data == null ? null : data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            addList.clear();
            if (photos != null && !photos.isEmpty()){
                addList.addAll(photos);
            }
            mAdapter.notifyDataSetInvalidated();
        }
    }

    /**
     * 上传后的图片和视频列表 JSON
     */
    private String images = null;
    /**
     * Posts the trimmed title and text, plus the images JSON when it has been set; upload sets it
     * before every call. Editing also sends the note id. onResponse reports success, returns
     * RESULT_OK and finishes.
     */
    private void save(){
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("title", title);
        params.put("text", content);
        if (images != null){
            params.put("images", images);
        }
        String url = null;
        if (bean == null){
            url = coreManager.getConfig().NOTE_ADD;
        }else{
            url = coreManager.getConfig().NOTE_EDIT;
            params.put("noteId", String.valueOf(bean.noteId));
        }
        HttpUtils.post().url(url)
                     .params(params)
                     .build()
                     .execute(new BaseCallback<Void>(Void.class) {

                         @Override
                         public void onResponse(ObjectResult<Void> result) {
                             ToastUtils.showShort("保存成功");
                             DialogHelper.dismissProgressDialog();
                             setResult(Activity.RESULT_OK);
                             finish();
                         }

                         @Override
                         public void onError(Call call, Exception e) {
                             ToastUtils.showShort(e.getLocalizedMessage());
                             DialogHelper.dismissProgressDialog();
                         }
                     });
    }
    private void upload(){
        // With no new files the existing sources are serialised straight away. An emptied
        // originList becomes "[]", so deleted attachments are dropped from the note.
        if (addList.isEmpty()){
            // 没有新增文件，直接保存
            images = JSON.toJSONString(originList);
            save();
            return;
        }
        // uploadFile is a blocking call that returns the response body as a string, so it runs on
        // the IO pool instead of the UI thread.
        ThreadUtils.getIoPool().submit(() -> {

            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("access_token", coreManager.getSelfStatus().accessToken);
            mapParams.put("userId", coreManager.getSelf().getUserId() + "");
            mapParams.put("validTime", "-1");

            List<String> dataList = new ArrayList<>(addList.size());
            // Maps each picked video's file name to its local path, so that the server's original
            // file names can be matched back later. If two videos share a name, the later one
            // wins.
            HashMap<String, String> videoPaths = new HashMap<>(addList.size()*2);
            for (Photo photo : addList){
                if (photo.type.startsWith("video")) {
                    videoPaths.put(photo.name, photo.path);
                }
                // Every picked file, image or video, is uploaded, in the order it was picked.
                dataList.add(photo.path);
            }
            String uploadAnswer = new UploadService().uploadFile(NoteEditActivity.this
                    , coreManager
                    , mapParams
                    , dataList);
            // An empty answer means the upload returned nothing usable.
            if (TextUtils.isEmpty(uploadAnswer)) {
                // 上传失败
                ToastUtils.showShort("上传失败");
                DialogHelper.dismissProgressDialog();
                return;
            }
            UploadFileResult recordResult = JSON.parseObject(uploadAnswer, UploadFileResult.class);
            boolean success = Result.defaultParser(NoteEditActivity.this, recordResult, true);
            if (success){
                // Only a complete upload is saved. If 2 of 3 files succeed, the counts differ and
                // the code falls through to the failure toast.
                if (recordResult.getSuccess() == recordResult.getTotal()) {
                    UploadFileResult.Data data = recordResult.getData();
                    // The merged order is existing sources, then new images, then new videos, so
                    // new videos end up after new images whatever order they were picked in.
                    List<UploadFileResult.Sources> list = new ArrayList<>(originList.size() + dataList.size());
                    list.addAll(originList);
                    if (data.getImages() != null && data.getImages().size() > 0) {
                        list.addAll(data.getImages());
                    }
                    if (data.getVideos() != null && data.getVideos().size() > 0) {
                        for (UploadFileResult.Sources video : data.getVideos()) {
                            // The server's original file name is the key back to the local path
                            // that the detail screen uses for the cover.
                            String path = videoPaths.get(video.getOriginalFileName());
                            if (!TextUtils.isEmpty(path)) {
                                // 保存视频缓存
                                UploadCacheUtils.save(this, video.getOriginalUrl(), path);
                            }
                            list.add(video);
                        }
                    }
                    // images must be set before save, because save reads the field when it builds
                    // its parameters.
                    images = JSON.toJSONString(list);
                    save();
                    return;
                }
            }
            // Reached when the parser rejects the result or the success count is not the total.
            ToastUtils.showShort("上传失败");
            DialogHelper.dismissProgressDialog();
        });
    }

    /**
     * Reads the activity's two lists directly. The count is the number of attachments plus one add
     * tile, capped at 9: 5+2 gives 8 positions with the add tile at 7, while 6+3 gives 9 positions
     * and no add tile.
     */
    class GridViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (originList.size() + addList.size() >= 9 ){
                return 9;
            }else {
                return originList.size() + addList.size()  +1;
            }
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is an attachment and type 1 is the trailing add tile. The click listener
            // relies on these values.
            if (position < originList.size() + addList.size()){
                return 0;
            }else {
                return 1;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_grid,parent,false);
            }else{
                view = convertView;
            }
            ImageView iv = view.findViewById(R.id.iv);
            View video = view.findViewById(R.id.video);
            if (getItemViewType(position) == 0){
                String url;
                // Existing entries show their remote URL and new picks show their local file path.
                if (position < originList.size()){
                    url = originList.get(position ).getOriginalUrl();
                }else{
                    url = addList.get(position - originList.size() ).path;
                }
                if (url.length() > 4 && url.substring(url.length() - 4).equalsIgnoreCase(".mp4")){
                    // 视频
                    AvatarHelper.getInstance().asyncDisplayOnlineVideoThumb(url, iv);
                    // Both branches set the video marker's visibility, because a recycled
                    // convertView may still carry the state of another position.
                    video.setVisibility(View.VISIBLE);
                }else{
                    // 图片
                    Glide.with(iv.getContext()).load(url).error(R.drawable.pic_error).into(iv);
                    video.setVisibility(View.GONE);
                }
            }else{

                // The add tile reuses the same item layout, so the marker is hidden here as well.
                iv.setImageResource(R.drawable.circle_image);
                video.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
