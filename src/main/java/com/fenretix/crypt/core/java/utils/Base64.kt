package com.fenretix.crypt.core.java.utils

/**
 * Base64 (RFC 4648, with padding) of bytes to bytes.
 */
object Base64 {
    @JvmStatic
    fun encodeBase64(data: ByteArray): ByteArray = java.util.Base64.getEncoder().encode(data)

    @JvmStatic
    fun decodeBase64(data: ByteArray): ByteArray = java.util.Base64.getMimeDecoder().decode(data)
}
