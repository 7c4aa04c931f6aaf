/*
 * Declares the wallet server's endpoints for Retrofit. Each method posts its request object as
 * JSON to a path relative to the client's base URL and returns an RxJava Flowable of the parsed
 * reply. Headers, and any body encryption, come from the client that creates the implementation.
 * Several calls share request types: transfer and redEnvelope both take RequestBean.Transfer, and
 * deposit and withdraw both take Withdraw.
 */
package com.fenretix.sdk.wepay.net.api

import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The wallet server's calls; each takes one JSON body.
 */
interface WepayApi {
    @POST("wallet/validateToken")
    fun validateToken(@Body body: RequestBean.ValidateToken): Flowable<Beans.ValidateTokenResult>

    @POST("wallet/authSource")
    fun authSource(@Body body: RequestBean.BusinessCode): Flowable<Beans.AuthSource>

    /**
     * The client encrypts any body whose JSON has a true isEncryption field, whatever its request
     * type.
     */
    @POST("wallet/query")
    fun walletQuery(@Body body: RequestBean.IsEncryption): Flowable<Beans.WalletResult>

    @POST("card/list")
    fun getAllBankCards(@Body body: RequestBean.IsEncryption): Flowable<Beans.BindList>

    @POST("pay/transfer")
    fun transfer(@Body body: RequestBean.Transfer): Flowable<Beans.TransferResult>

    @POST("pay/redEnvelope")
    fun redEnvelope(@Body body: RequestBean.Transfer): Flowable<Beans.RedEnvelopeResult>

    @POST("pay/deposit")
    fun deposit(@Body body: RequestBean.Withdraw): Flowable<Beans.DepositResult>

    @POST("pay/withdraw")
    fun withdraw(@Body body: RequestBean.Withdraw): Flowable<Beans.WithdrawResult>

    @POST("auth/sms")
    fun authSms(@Body body: RequestBean.IsEncryption): Flowable<Beans.AuthSmsResult>

    /**
     * sendCaptcha and sendBindCardPhoneSms both reply with the Captcha type.
     */
    @POST("auth/captcha")
    fun sendCaptcha(@Body body: RequestBean.SendSms): Flowable<Beans.Captcha>

    @POST("auth/user")
    fun authUser(@Body body: RequestBean.AuthenticationModel): Flowable<Beans.AuthUser>

    /**
     * Posts the Base64 live-detection photo, and its reply shares the AuthUser type with authUser,
     * authSingleIdCardNo and authBindCardPhoneSms.
     */
    @POST("auth/person")
    fun authPerson(@Body body: RequestBean.AuthPerson): Flowable<Beans.AuthUser>

    @POST("cert/generate")
    fun generateCert(@Body body: RequestBean.GenerateCert): Flowable<Beans.GenerateCertResult>

    @POST("auth/idCardNo")
    fun authSingleIdCardNo(@Body body: RequestBean.AuthenticationIdNum): Flowable<Beans.AuthUser>

    @POST("card/bindSubmit")
    fun bindCardSubmit(@Body body: RequestBean.BindCardSubmit): Flowable<Beans.BindCard>

    @POST("card/phoneSms")
    fun sendBindCardPhoneSms(@Body body: RequestBean.BindSendSms): Flowable<Beans.Captcha>

    @POST("card/bindConfirm")
    fun bindCardConfirm(@Body body: RequestBean.BindCardConfirm): Flowable<Beans.BindCard>

    @POST("card/authPhoneSms")
    fun authBindCardPhoneSms(@Body body: RequestBean.BindCardPhoneSms): Flowable<Beans.AuthUser>

    /**
     * setTradePassword and checkTradePassword both reply with CheckPassword.
     */
    @POST("password/set")
    fun setTradePassword(@Body body: RequestBean.SetTradePasswordRequest): Flowable<Beans.CheckPassword>

    @POST("password/check")
    fun checkTradePassword(@Body body: RequestBean.CheckTradePasswordRequest): Flowable<Beans.CheckPassword>
}
