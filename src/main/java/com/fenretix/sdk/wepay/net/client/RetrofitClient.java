/*
 * Builds and caches one Retrofit instance for the wallet server and hands out API implementations
 * from it. create picks the base URL and rebuilds only when that URL changes or the info bean has
 * been replaced. build wires in an OkHttp interceptor that stamps headers and may encrypt the
 * body. The API version, app name and token are read afresh on every request, while the bean is
 * the one captured at build time.
 */
package com.fenretix.sdk.wepay.net.client;

import android.content.Context;

import com.fenretix.crypt.core.java.AesJavaImpl;
import com.fenretix.sdk.wepay.b.Constants;
import com.fenretix.sdk.wepay.net.bean.RequestInfoBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The wallet server's client. Each request carries the headers of the RequestInfoBean and the wallet flow's
 * token; a body whose isEncryption is true goes AES-encrypted under the device's key (AesJavaImpl), marked by the Encryption header.
 * The server is the BASE_URL given by WalletPay.setEnvironment, or the one the wepay.baseUrl system property
 * names (a wallet server on this machine).
 */
public class RetrofitClient {
    public static final String BASE_URL_PROPERTY = "wepay.baseUrl";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static RetrofitClient instance = new RetrofitClient();
    private static String apiVersion = "";
    private static String appName = "";
    private static RequestInfoBean requestInfoBean = new RequestInfoBean();
    private Retrofit retrofit;
    private String retrofitBaseUrl;

    public static RetrofitClient getInstance() {
        return instance;
    }

    /**
     * The interceptor reads this static field on each request, so a change applies without a
     * rebuild.
     */
    public static void setAPI_VERSION(String version) {
        apiVersion = version;
    }

    public static void setAPPNAME(String name) {
        appName = name;
    }

    /**
     * Clearing retrofit forces the next create to build again, because the interceptor holds a
     * reference to the old bean.
     */
    public static void setRequestInfoBean(RequestInfoBean bean) {
        requestInfoBean = bean;
        instance.retrofit = null;
    }

    /** A value made safe for a header (URL-encoded). */
    public static String getValueEncoded(String value) {
        // For example, "a b" becomes "a+b", and null is treated as an empty string.
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> T create(Context context, Class<T> service) {
        // The system property, when set, takes precedence over the bean's BASE_URL.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, requestInfoBean.getBASE_URL());
        synchronized (this) {
            // Rebuilds when nothing is cached or the URL differs from the last one built with. The
            // lock keeps two threads from building at the same time.
            if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
                retrofit = build(context.getApplicationContext(), baseUrl);
                retrofitBaseUrl = baseUrl;
            }
            return retrofit.create(service);
        }
    }

    private Retrofit build(Context context, String baseUrl) {
        RequestInfoBean info = requestInfoBean;
        // Timeouts are taken as seconds. The interceptor keeps this bean object, so later setter
        // calls on it reach each request.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(info.getDEFUALT_TIMEOUT(), TimeUnit.SECONDS)
                .writeTimeout(info.getWRITE_TIMEOUT(), TimeUnit.SECONDS)
                .readTimeout(info.getREAD_TIMEOUT(), TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(encrypt(context, chain.request().newBuilder()
                        .header("Accept", nonNull(info.getACCEPT()))
                        .header("Api-Version", apiVersion)
                        .header("App-Name", appName)
                        .header("Holder-Code", nonNull(info.getHOLDER_CODE()))
                        .header("Machine-Num", nonNull(info.getMACHINE_NUM()))
                        .header("Accept-Language", nonNull(info.getACCEPT_LANGUAGE()))
                        .header("Token", nonNull(Constants.token))
                        .build())))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Reads the whole body as UTF-8 text in order to inspect it. A body with no isEncryption
     * field, a false one, or JSON that is not an object goes out unchanged.
     */
    private static Request encrypt(Context context, Request request) throws IOException {
        if (request.body() == null) return request;
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        String json = buffer.readUtf8();
        JsonElement body = new JsonParser().parse(json);
        JsonElement flag = body.isJsonObject() ? ((JsonObject) body).get("isEncryption") : null;
        if (flag == null || !flag.getAsBoolean()) return request;
        AesJavaImpl aes = new AesJavaImpl();
        // The whole original JSON, isEncryption included, is encrypted under the device key and
        // replaces the body as the new JSON payload.
        String sealed = aes.encrypt(json, aes.getKey(context));
        return request.newBuilder().header("Encryption", "AES").post(RequestBody.create(JSON, sealed)).build();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
