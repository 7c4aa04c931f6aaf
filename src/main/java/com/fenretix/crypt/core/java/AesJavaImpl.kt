/*
 * Switches AES encryption and decryption from native code to AesUtil, and supplies keys either as
 * a new random 16-character string or through getLocalKey when given a Context.
 */
package com.fenretix.crypt.core.java

import android.content.Context

import com.fenretix.crypt.core.cxx.AesImpl
import com.fenretix.crypt.core.java.utils.AesUtil

import java.security.SecureRandom

/**
 * aes加密算法工具
 */
class AesJavaImpl : AesImpl() {

    /**
     * 获取随机字符串
     */
    private fun getRandomKey(length: Int): String {
        // A zero or negative length gives an empty string, not an error.
        if (length <= 0) return ""
        val sb = StringBuilder()
        var number: Int
        val random = SecureRandom()
        val random2 = SecureRandom()
        for (i in 0 until length) {
            // One generator picks a digit, uppercase or lowercase letter with equal odds, and the
            // other picks within that class, so about a third of the characters are digits despite
            // their smaller pool.
            number = random.nextInt(3)
            when (number) {
                0 -> {
                    sb.append(random2.nextInt(10))
                }
                1 -> {
                    // 65..90 are ASCII 'A'..'Z'; branch 2 uses 97..122 for 'a'..'z'.
                    number = random2.nextInt(26) + 65
                    sb.append(number.toChar())
                }
                2 -> {
                    number = random2.nextInt(26) + 97
                    sb.append(number.toChar())
                }
            }
        }
        return sb.toString()
    }

    override fun getKey(obj: Any?): String {
        // Null asks for a new random key; any other value must be a Context or the cast throws.
        return if (obj == null) getRandomKey(16)
        else getLocalKey(obj as Context)
    }

    override fun encrypt(plain: String, key: String) = AesUtil.encrypt(plain, key)

    override fun decrypt(cipher: String, key: String) = AesUtil.decrypt(cipher, key)
}
