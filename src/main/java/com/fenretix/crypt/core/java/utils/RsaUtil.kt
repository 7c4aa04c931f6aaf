package com.fenretix.crypt.core.java.utils

import java.security.Key
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA with a Base64 X.509 public key: encrypt for the key's owner, or decrypt what its owner encrypted with
 * the private key. type 1 is PKCS#1 v1.5 padding (the default), any other type no padding. Text is Base64.
 */
object RsaUtil {

    @JvmStatic
    fun encryptByPublicKey(data: String, key: String) = encryptByPublicKey(data, key, 1)

    @JvmStatic
    fun encryptByPublicKey(data: String, key: String, type: Int): String =
        String(Base64.encodeBase64(run(Cipher.ENCRYPT_MODE, data.toByteArray(Charsets.UTF_8), key, type)), Charsets.UTF_8)

    @JvmStatic
    fun decryptByPublicKey(data: String, key: String) = decryptByPublicKey(data, key, 1)

    @JvmStatic
    fun decryptByPublicKey(data: String, key: String, type: Int): String =
        String(run(Cipher.DECRYPT_MODE, Base64.decodeBase64(data.toByteArray(Charsets.UTF_8)), key, type), Charsets.UTF_8)

    private fun run(mode: Int, input: ByteArray, key: String, type: Int): ByteArray {
        val publicKey: Key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decodeBase64(key.toByteArray(Charsets.UTF_8))))
        val cipher = Cipher.getInstance(if (type == 1) "RSA/ECB/PKCS1Padding" else "RSA/ECB/NoPadding")
        cipher.init(mode, publicKey)
        return cipher.doFinal(input)
    }
}
