/*
 * A plain holder of connection settings, with getters and setters and no checks. RetrofitClient
 * reads it when it builds its client: the timeouts, the header values and BASE_URL. Handing over a
 * new bean through RetrofitClient.setRequestInfoBean drops the cached client, so the next create
 * applies it.
 */
package com.fenretix.sdk.wepay.net.bean;

import android.content.Context;

/**
 * What every request to the wallet server carries (headers), where it goes and how long it may take.
 */
public class RequestInfoBean {
    private String API_VERSION;
    private String ACCEPT;
    private String HOLDER_CODE;
    private boolean DEBUG;
    /**
     * Sent as the Machine-Num header, and a null value goes out as an empty string.
     */
    private String MACHINE_NUM;
    /**
     * The connect timeout, which RetrofitClient applies in seconds. In OkHttp, 0 means no timeout.
     */
    private long DEFUALT_TIMEOUT;
    private long WRITE_TIMEOUT;
    private long READ_TIMEOUT;
    /**
     * Used only when the wepay.baseUrl system property is unset, and then it must be non-null,
     * because create calls equals on it.
     */
    private String BASE_URL;
    private String FLAVOR;
    private String ACCEPT_LANGUAGE;
    private Context context;

    public String getAPI_VERSION() { return API_VERSION; }
    public void setAPI_VERSION(String API_VERSION) { this.API_VERSION = API_VERSION; }
    public String getACCEPT() { return ACCEPT; }
    public void setACCEPT(String ACCEPT) { this.ACCEPT = ACCEPT; }
    public String getHOLDER_CODE() { return HOLDER_CODE; }
    public void setHOLDER_CODE(String HOLDER_CODE) { this.HOLDER_CODE = HOLDER_CODE; }
    public boolean getDEBUG() { return DEBUG; }
    public void setDEBUG(boolean DEBUG) { this.DEBUG = DEBUG; }
    public String getMACHINE_NUM() { return MACHINE_NUM; }
    public void setMACHINE_NUM(String MACHINE_NUM) { this.MACHINE_NUM = MACHINE_NUM; }
    public long getDEFUALT_TIMEOUT() { return DEFUALT_TIMEOUT; }
    public void setDEFUALT_TIMEOUT(long DEFUALT_TIMEOUT) { this.DEFUALT_TIMEOUT = DEFUALT_TIMEOUT; }
    public long getWRITE_TIMEOUT() { return WRITE_TIMEOUT; }
    public void setWRITE_TIMEOUT(long WRITE_TIMEOUT) { this.WRITE_TIMEOUT = WRITE_TIMEOUT; }
    public long getREAD_TIMEOUT() { return READ_TIMEOUT; }
    public void setREAD_TIMEOUT(long READ_TIMEOUT) { this.READ_TIMEOUT = READ_TIMEOUT; }
    public String getBASE_URL() { return BASE_URL; }
    public void setBASE_URL(String BASE_URL) { this.BASE_URL = BASE_URL; }
    public String getFLAVOR() { return FLAVOR; }
    public void setFLAVOR(String FLAVOR) { this.FLAVOR = FLAVOR; }
    public String getACCEPT_LANGUAGE() { return ACCEPT_LANGUAGE; }
    public void setACCEPT_LANGUAGE(String ACCEPT_LANGUAGE) { this.ACCEPT_LANGUAGE = ACCEPT_LANGUAGE; }
    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }
}
