/*
 * Forwards every ICrypt RSA operation to native functions bound through JNI, so the native library
 * providing them must already be loaded before any call.
 */
package com.fenretix.crypt.core.cxx

import com.fenretix.crypt.core.ICrypt

/**
 * rsa算法协议工具，type默认为1
 */
open class RsaImpl : ICrypt {

    /**
     * Calls that omit type, such as the two-argument encrypt and decrypt below, pass type 1.
     */
    @JvmOverloads
    private external fun encryptByPublicKey(
        data: String,
        public_key: String,
        type: Int = 1
    ): String

    @JvmOverloads
    private external fun decryptByPublicKey(
        data: String,
        public_key: String,
        type: Int = 1
    ): String

    private external fun getPublicKey(index: Int): String

    /**
     * Uses obj as the native key index; null or any non-Int value throws before native code runs.
     */
    override fun getKey(obj: Any?) = getPublicKey(obj as Int)
    override fun decrypt(cipher: String, key: String, type: Int) =
        decryptByPublicKey(cipher, key, type)

    override fun decrypt(cipher: String, key: String) = decryptByPublicKey(cipher, key)
    override fun encrypt(plain: String, key: String, type: Int) =
        encryptByPublicKey(plain, key, type)

    override fun encrypt(plain: String, key: String) = encryptByPublicKey(plain, key)
}
