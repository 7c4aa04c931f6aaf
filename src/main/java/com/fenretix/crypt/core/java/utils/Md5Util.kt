package com.fenretix.crypt.core.java.utils

import java.security.MessageDigest

object Md5Util {
    /** MD5 of the UTF-8 text, as 32 lower-case hex digits. */
    @JvmStatic
    fun getMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
