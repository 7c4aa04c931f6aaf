package com.fenretix.sdk.wepay.utlis

import java.io.File

object FileUtils {
    /** Writes data to the file at path, replacing what it held. */
    @JvmStatic
    fun saveFile(path: String?, data: ByteArray) {
        File(path!!).writeBytes(data)
    }
}
