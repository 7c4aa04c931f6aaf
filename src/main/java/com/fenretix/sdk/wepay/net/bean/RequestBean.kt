/*
 * Data classes for request bodies covering card binding and removal, trade passwords, identity
 * checks, certificate generation, SMS codes, withdrawal and transfer. Each is a data class, so it
 * gets value-based equals, hashCode, copy and toString over its constructor fields, and every
 * field is a var that can be changed after construction. Most classes end with isEncryption
 * defaulting to true; RetrieveTradePasswordRequest, GenerateCert and SendSms have no such field.
 */
package com.fenretix.sdk.wepay.net.bean

/**
 * Used only as a namespace with no state of its own; callers refer to the nested classes as
 * RequestBean.Name.
 */
object RequestBean {

    /**
     * 删除银行卡
     */
    data class DeleteCardRequest(
        var bindCardId: String,
        var isEncryption: Boolean = true
    )

    /**
     * 设置交易密码
     */
    data class SetTradePasswordRequest(
        var payPassWord: String,
        var isEncryption: Boolean = true
    )

    /**
     * 核对交易密码
     */
    data class CheckTradePasswordRequest(
        var payPassWord: String,
        var isEncryption: Boolean = true
    )

    /**
     * 更改交易密码
     */
    data class UpdateTradePasswordRequest(
        var tradePassword: String,
        var newTradePassword: String,
        var isEncryption: Boolean = true
    )

    /**
     * Holds only the encryption flag, so IsEncryption() builds a body whose single field is true.
     */
    data class IsEncryption(
        var isEncryption: Boolean = true
    )

    /**
     * 忘记交易密码
     */
    data class RetrieveTradePasswordRequest(
        var mobile: String,
        var tradePassword: String,
        var kaptcha: String
    )

    /**
     * The token is required and non-null, while the flag defaults to true.
     */
    data class ValidateToken(
        var token: String,
        var isEncryption: Boolean = true
    )

    /**
     * 生成证书
     */
    data class GenerateCert(
        var deviceDesc: String,
        var idCardNo: String?,
        var captcha: String?,
        var kaptchaId: String?
    )

    /**
     * 绑卡提交
     */
    data class BindCardSubmit(
        var phoneNumber: String,
        var bankCardNumber: String,
        var requestId: String,
        var deviceNo: String,
        var allowCredit: String = "false",
        var isEncryption: Boolean = true
    )

    /**
     * 绑卡确认
     */
    data class BindCardConfirm(
        var bindCardId: String?,
        var kaptchaCode: String,
        var isEncryption: Boolean = true

    )

    /**
     * Only captcha is non-nullable, so it must be given; phoneNumber and kaptchaId accept null.
     */
    data class BindCardPhoneSms(
        var phoneNumber: String?,
        var kaptchaId: String?,
        var captcha: String,
        var isEncryption: Boolean = true
    )

    /**
     * Carries just a phone number, which may be null, alongside the flag.
     */
    data class BindSendSms(
        var phoneNumber: String?,
        var isEncryption: Boolean = true
    )


    /**
     * 发送验证码
     */
    data class SendSms(
        var walletId: String?
    )

    /**
     * Has the same idCardNo, captcha and kaptchaId fields as GenerateCert, but without deviceDesc
     * and with the encryption flag added.
     */
    data class AuthenticationModel(
        var idCardNo: String?,
        var captcha: String?,
        var kaptchaId: String?,
        var isEncryption: Boolean = true
    )

    /**
     * 请求身份信息
     * idCardNo 身份证号
     */
    data class AuthenticationIdNum(
        var idCardNo: String?,
        var isEncryption: Boolean = true
    )

    /**
     * 上传businessCode
     */
    data class BusinessCode(
        var businessCode: String,
        var isEncryption: Boolean = true
    )

    /**
     * 上传请求认证照片
     */
    data class AuthPerson(
        var photo: String?,
        var isEncryption: Boolean = true
    )

    /**
     * 申请提现
     */
    data class Withdraw(
        var token: String?,
        var bindCardId: String?,
        var payPassWord: String,
        var isEncryption: Boolean = true
    )


    /**
     * 申请转账
     */
    data class Transfer(
        var token: String?,
        var bindCardId: String?,
        var payPassWord: String,
        var paymentModel: String,
        var isEncryption: Boolean = true
    )


}
