/*
 * Declares the wallet's form-encoded POST endpoints. Each one returns a Flowable of ResponseBean
 * that wraps the typed data for that call. RetrofitClient.create turns this interface into a
 * working service against the configured server address. Screens build the field maps and
 * subscribe to the results. Every method sends its whole params map as form fields, so the keys
 * that go out are exactly the ones the caller put in the map.
 */
package com.welmebex.wepay.net.api;

import com.welmebex.wepay.net.bean.ResponseBean;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The wallet's calls to the chat server; each carries the user's access_token.
 */
public interface WepayApi {
    /**
     * The answer carries only the new wallet's id, in ResponseBean.WalletCreate.
     */
    @FormUrlEncoded
    @POST("wallet/create")
    Flowable<ResponseBean<ResponseBean.WalletCreate>> walletCreateCHAT(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/query")
    Flowable<ResponseBean<ResponseBean.Wallet>> walletQueryCHAT(@FieldMap Map<String, String> params);

    /**
     * Eight of the eleven calls share Order as their data type, so a caller reads only the fields
     * its own call fills.
     */
    @FormUrlEncoded
    @POST("wallet/token")
    Flowable<ResponseBean<ResponseBean.Order>> walletTokenCHAT(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/recharge")
    Flowable<ResponseBean<ResponseBean.Order>> rechargeCHAT(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/withdraw")
    Flowable<ResponseBean<ResponseBean.Order>> withdrawCHAT(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/transfer")
    Flowable<ResponseBean<ResponseBean.Order>> transferCHAT(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/redpacket/send")
    Flowable<ResponseBean<ResponseBean.Order>> redPacketCHAT(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/transfer/accept")
    Flowable<ResponseBean<ResponseBean.Order>> transferAcceptCHAT(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/reject")
    Flowable<ResponseBean<ResponseBean.Order>> rejectCHAT(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/redpacket/receive")
    Flowable<ResponseBean<ResponseBean.Order>> redPacketReceiveCHAT(@FieldMap Map<String, String> params);

    /**
     * As RedPacketsActivity sends it, the query carries tradeType, direction, pageIndex and
     * pageSize. The answer holds one page in ResponseBean.Records.
     */
    @FormUrlEncoded
    @POST("wallet/trade/record")
    Flowable<ResponseBean<ResponseBean.Records>> tradeRecordQueryCHAT(@FieldMap Map<String, String> params);
}
