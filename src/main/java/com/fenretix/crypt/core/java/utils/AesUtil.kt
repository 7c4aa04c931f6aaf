/*
 * Encrypts and decrypts text with AES in CBC mode. encrypt puts a fresh IV in front of the cipher
 * bytes and Base64-encodes the whole, and decrypt reads the IV back from the first 16 decoded
 * bytes.
 */
package com.fenretix.crypt.core.java.utils

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding with a 16-character key; the cipher text is Base64 of a random IV followed by the data.
 */
object AesUtil {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    @JvmStatic
    fun encrypt(plain: String, key: String): String {
        // A new random IV on each call means the same text and key give a different cipher text
        // every time.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(iv))
        return String(Base64.encodeBase64(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8))), Charsets.UTF_8)
    }

    @JvmStatic
    fun decrypt(cipher: String, key: String): String {
        val data = Base64.decodeBase64(cipher.toByteArray(Charsets.UTF_8))
        val aes = Cipher.getInstance(TRANSFORMATION)
        aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(data, 0, 16))
        // The cipher bytes start right after the 16-byte IV, and decoded input shorter than 16
        // bytes throws when the IV is built.
        return String(aes.doFinal(data, 16, data.size - 16), Charsets.UTF_8)
    }
}
