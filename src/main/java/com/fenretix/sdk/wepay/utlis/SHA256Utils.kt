package com.fenretix.sdk.wepay.utlis

import java.security.MessageDigest

object SHA256Utils {
    /** SHA-256 of the UTF-8 text, as 64 lower-case hex digits. */
    @JvmStatic
    fun getSHA256StrJava(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
