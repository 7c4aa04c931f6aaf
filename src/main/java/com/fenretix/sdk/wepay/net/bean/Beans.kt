/*
 * Plain data holders for the results of wallet and payment network calls, grouped under one object
 * as a namespace. Nearly every class carries a status string and a cause string whose default is
 * the same fixed text, so a result built without a cause still has a message.
 */
package com.fenretix.sdk.wepay.net.bean

object Beans {

    data class GenerateCertResult(
        var deviceNo: String,
        var cerToken: String,
        var pfx: String)

    /**
     * Parameters with defaults sit between required ones. A caller who skips errorCount,
     * errorMessage or cause must pass withholdingStatus by name. Each var field can also be
     * changed after the object is built.
     */
    data class WithdrawResult(
        var status: String,
        var code: String,
        var errorCount: Int = 0,
        var errorMessage: String = "未知异常",
        var cause: String = "未知异常",
        var withholdingStatus: String)

    /**
     * This has the same shape as WithdrawResult, TransferResult and RedEnvelopeResult. Only the
     * name of the last required field differs.
     */
    data class DepositResult(
        var status: String,
        var code: String,
        var errorCount: Int = 0,
        var errorMessage: String = "未知异常",
        var cause: String = "未知异常",
        var orderStatus: String)

    data class TransferResult(
        var status: String,
        var code: String,
        var errorCount: Int = 0,
        var errorMessage: String = "未知异常",
        var cause: String = "未知异常",
        var transferStatus: String)

    data class RedEnvelopeResult(
        var status: String,
        var code: String,
        var errorCount: Int = 0,
        var errorMessage: String = "未知异常",
        var cause: String = "未知异常",
        var orderStatus: String)

    /**
     * amount is kept as a String, so no number parsing happens here. hasPassword is false unless
     * the caller sets it.
     */
    data class ValidateTokenResult(var status: String,
                                   var tokenStatus: String,
                                   var cause: String = "未知异常",
                                   var businessType: String,
                                   var requestId: String,
                                   var amount: String,
                                   var walletId: String,
                                   var hasPassword: Boolean = false)

    data class WalletResult(var status: String,
                            var balance: String,
                            var cause: String = "未知异常",
            // 以下三项为掩码形式
                            var idCardNoDesc: String,
                            var nameDesc: String,
                            var mobileDesc: String)

    data class AuthSmsResult(var status: String,
                                 var kaptchaId: String,
                                 var cause: String = "未知异常",
                        // 以下三项为掩码形式
                                 var idCardNoDesc: String,
                                 var nameDesc: String,
                                 var mobileDesc: String)

    /**
     * authItems is an Array, and a generated equals compares arrays by reference. Two instances
     * holding the same items therefore count as unequal.
     */
    data class AuthSource(var authItems: Array<String>? = null,
                            var status: String,
                            var cause: String = "未知异常")

    data class BindCard(var cause: String = "未知异常",
                        var bindStatus: String,
                        var kaptchaId: String,
                        var bindCardId: String,
                        var status: String,
                        var code: String,
                        var cardType: String,

            //    银行名称
                        var bankName: String)

    data class AuthUser(var status: String,
                        var cause: String = "未知异常",

            //    认证状态
                        var authStatus: String)

    data class Captcha(var kaptchaId: String,
                       var status: String,
            //    错误描述
                       var cause: String = "未知异常")

    /**
     * copy() is shallow. A copied BindList shares the same bindCards list, so adding to one
     * changes both.
     */
    data class BindList(
        var bindCards: ArrayList<Card>,

            var queryStatus: String,
            //    错误描述
            var cause: String = "未知异常",
            //状态
            var status: String,
    )

    /**
     * errorCount starts at 0 unless given. Both status and code must be supplied.
     */
    data class CheckPassword(var status: String,
                             var code: String,
                             var errorCount: Int = 0,
                             var cause: String = "未知异常",
            // 支付密码实名认证状态
                             var safeStatus: String)

}
