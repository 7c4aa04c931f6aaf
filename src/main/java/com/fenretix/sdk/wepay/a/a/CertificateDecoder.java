package com.fenretix.sdk.wepay.a.a;

/**
 * The certificate as the wallet server sends it (Base64 of a PKCS#12 file) to the file's bytes.
 */
public class CertificateDecoder {
    public static byte[] decode(String pfx) {
        return java.util.Base64.getMimeDecoder().decode(pfx);
    }
}
