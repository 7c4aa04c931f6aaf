package com.fenretix.crypt.core

/**
 * An encryption scheme: its key, and text in and out; type picks a variant of the scheme.
 */
interface ICrypt {
    fun getKey(obj: Any?): String

    fun encrypt(plain: String, key: String): String

    fun encrypt(plain: String, key: String, type: Int): String

    fun decrypt(cipher: String, key: String): String

    fun decrypt(cipher: String, key: String, type: Int): String
}
