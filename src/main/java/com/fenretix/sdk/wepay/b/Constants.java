package com.fenretix.sdk.wepay.b;

/**
 * The SDK's settings and the state of the wallet flow in progress (see WalletPay for what each holds).
 */
public class Constants {
    /** private key from the installed certificate, Base64 */
    public static String privateKey = "";
    /** masked name, id card number and mobile of the wallet's owner */
    public static String nameDesc = "";
    public static String idCardNoDesc = "";
    public static String mobileDesc = "";
    /** merchant id, wallet id, Android ID, request serial number, certificate file, token */
    public static String merchantId = "";
    public static String walletId = "";
    public static String androidId = "";
    public static String requestId = "";
    public static String certificatePath = "";
    public static String token = "";
    /** API base URL, privacy policy and service agreement pages (setEnvironment) */
    public static String baseUrl = "";
    public static String privacyPolicyUrl = "";
    public static String serviceAgreementUrl = "";
    /** balance and business amount, in cents */
    public static String balance = "";
    public static String amount = "";
    /** toolbar and button colours (setColor) */
    public static String toolBarColor = "#1494FC";
    public static String buttonColor = "#1494FC";
}
