package com.fenretix.sdk.wepay.b;

/**
 * The SDK's settings and the state of the wallet flow in progress (see WalletPay for what each holds).
 */
public class a {
    /** private key from the installed certificate, Base64 */
    public static String b = "";
    /** masked name, id card number and mobile of the wallet's owner */
    public static String e = "";
    public static String m = "";
    public static String n = "";
    /** merchant id, wallet id, Android ID, request serial number, certificate file, token */
    public static String f = "";
    public static String g = "";
    public static String h = "";
    public static String i = "";
    public static String j = "";
    public static String k = "";
    /** API base URL, privacy policy and service agreement pages (setEnvironment) */
    public static String l = "";
    public static String s = "";
    public static String t = "";
    /** balance and business amount, in cents */
    public static String o = "";
    public static String p = "";
    /** toolbar and button colours (setColor) */
    public static String q = "#1494FC";
    public static String r = "#1494FC";
}
