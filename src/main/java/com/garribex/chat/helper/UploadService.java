package com.garribex.chat.helper;

import android.content.Context;
import android.util.Log;

import com.garribex.chat.ui.base.CoreManager;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends local files to the upload server in one multipart request. It blocks, so callers run it off the main
 * thread.
 */
public class UploadService {
    private static final String TAG = "UploadService";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();

    /**
     * @return the server's answer (the JSON of an UploadFileResult), or null when the upload failed
     */
    public String uploadFile(Context context, CoreManager coreManager, Map<String, String> params, List<String> filePaths) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        for (String path : filePaths) {
            File file = new File(path);
            body.addFormDataPart("files", file.getName(),
                    RequestBody.create(MediaType.get("application/octet-stream"), file));
        }
        Request request = new Request.Builder().url(coreManager.getConfig().UPLOAD_URL).post(body.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            Log.w(TAG, "upload failed", e);
            return null;
        }
    }
}
