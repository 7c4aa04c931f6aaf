/*
 * Overrides all four encrypt and decrypt methods of RsaImpl to use RsaUtil instead of native code,
 * while the inherited getKey still fetches public keys from native getPublicKey by index.
 */
package com.fenretix.crypt.core.java

import com.fenretix.crypt.core.cxx.RsaImpl
import com.fenretix.crypt.core.java.utils.RsaUtil

/**
 * rsa算法协议工具
 */
class RsaJavaImpl : RsaImpl() {
    override fun encrypt(plain: String, key: String): String =
        RsaUtil.encryptByPublicKey(plain, key)

    override fun encrypt(plain: String, key: String, type: Int): String =
        RsaUtil.encryptByPublicKey(plain, key, type)

    override fun decrypt(cipher: String, key: String): String =
        RsaUtil.decryptByPublicKey(cipher, key)

    override fun decrypt(cipher: String, key: String, type: Int): String =
        RsaUtil.decryptByPublicKey(cipher, key, type)
}
