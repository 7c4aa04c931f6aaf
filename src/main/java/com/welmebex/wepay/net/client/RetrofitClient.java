/*
 * Builds the wallet's Retrofit services with Gson conversion and RxJava2 call adapters. All
 * callers share one Retrofit instance through the singleton.
 */
package com.welmebex.wepay.net.client;

import android.content.Context;

import com.garribex.chat.R;
import com.garribex.chat.util.PreferenceUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The wallet's client of the chat server, at the app's one server address (the "api_url" setting).
 */
public class RetrofitClient {
    private static final RetrofitClient INSTANCE = new RetrofitClient();
    private Retrofit retrofit;

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    /**
     * The base URL is read from preferences on every call. A changed api_url setting therefore
     * rebuilds Retrofit on the next create, while an unchanged one reuses it. The method is
     * synchronized, so concurrent callers cannot rebuild it at the same time.
     */
    public synchronized <T> T create(Context context, Class<T> service) {
        String baseUrl = PreferenceUtils.getString(context, "api_url", context.getString(R.string.api_url));
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
