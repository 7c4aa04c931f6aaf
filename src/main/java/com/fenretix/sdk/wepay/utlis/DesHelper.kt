package com.fenretix.sdk.wepay.utlis

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object DesHelper {
    /**
     * DES in turn under each key given (null or empty keys are skipped), each key padded or cut to 8 bytes;
     * the result is upper-case hex.
     */
    @JvmStatic
    fun strEnc(data: String, firstKey: String?, secondKey: String?, thirdKey: String?): String {
        var bytes = data.toByteArray(Charsets.UTF_8)
        for (key in listOf(firstKey, secondKey, thirdKey)) {
            if (key.isNullOrEmpty()) continue
            val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8).copyOf(8), "DES"))
            bytes = cipher.doFinal(bytes)
        }
        return bytes.joinToString("") { "%02X".format(it) }
    }
}
