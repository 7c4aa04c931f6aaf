package com.fenretix.crypt.core.cxx

import android.content.Context
import android.provider.Settings

import com.fenretix.crypt.core.ICrypt
import com.fenretix.crypt.core.java.utils.AesUtil
import com.fenretix.crypt.core.java.utils.Md5Util

/**
 * aes算法协议工具：密钥为 16 位字符串，type 只有一种
 */
open class AesImpl : ICrypt {

    /**
     * The device's own key: the first 16 characters of MD5("wepay_" + Android ID), so the wallet server can
     * derive it from the machine number the requests carry.
     */
    protected fun getLocalKey(context: Context): String =
        Md5Util.getMD5("wepay_" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
            .substring(0, 16)

    override fun getKey(obj: Any?): String = getLocalKey(obj as Context)

    override fun encrypt(plain: String, key: String) = AesUtil.encrypt(plain, key)

    override fun encrypt(plain: String, key: String, type: Int) = encrypt(plain, key)

    override fun decrypt(cipher: String, key: String) = AesUtil.decrypt(cipher, key)

    override fun decrypt(cipher: String, key: String, type: Int) = decrypt(cipher, key)
}
