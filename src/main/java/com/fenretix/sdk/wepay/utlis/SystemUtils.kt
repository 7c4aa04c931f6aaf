/*
 * Collects device and install details: the Android ID and IMEI from system services, a channel tag
 * from manifest metadata, whether a spawned shell exits cleanly, and an MD5 digest of the
 * installed APK compared with an expected value. The methods share no state; each takes what it
 * needs as arguments. Failures are logged or printed and become null, false or no action, except a
 * digest mismatch, which shows a toast and ends the process.
 */
package com.fenretix.sdk.wepay.utlis

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager

import com.fenretix.wepay.a.ToastUtil

import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SystemUtils {


    /**
     * 获取AndroidId
     */
    fun getAndroidId(context:Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    }
    /**
     * 获取IMEI
     */
    fun getIMEI(context:Context): String? {
        val  manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Reading deviceId needs the READ_PHONE_STATE permission; without it the platform throws
        // SecurityException, which is not caught here.
        return manager.deviceId
    }
    /**
     * 获取App渠道
     */
    fun getAppChannel(context:Context): String? {
        var info: ApplicationInfo? = null
        try {
            info = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // metaData is null when the manifest declares no meta-data, and the safe call then
            // yields null, as does a missing APK_CHANNEL key.
            return info!!.metaData?.getString("APK_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtil.e("NameNotFoundException")
        }

        return null
    }

    /**
     * Calls are serialized on the SystemUtils object, so only one check runs at a time.
     */
    @Synchronized
    fun getRootAhth(): Boolean {
        var process: Process? = null
        var os: DataOutputStream? = null

        try {
            process = Runtime.getRuntime().exec("")
            os = DataOutputStream(process!!.getOutputStream())
            // Writing exit lets the shell end so waitFor returns, and only exit status 0 reports
            // true.
            os.writeBytes("exit\n")
            os.flush()
            val exitValue = process!!.waitFor()
            return exitValue == 0
        } catch (e: Exception) {
            LogUtil.d(
                "*** DEBUG ***",
                "Unexpected error - Here is what I know: " + e.message
            )
            return false
        } finally {
            // Stream and process are released whatever the outcome; errors while releasing are
            // only printed.
            try {
                if (os != null) {
                    os!!.close()
                }
                process!!.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }
    /**
     * 校验app完整性
     */
    fun apkVerifyWithMD5(context:Context,orginalMD5: String) {

        var MD5 = ""
        val path = context.packageCodePath
        try {
            val digester = MessageDigest.getInstance("MD5")
            // Only the byteCount bytes actually read go into the digest, so a short final chunk
            // adds no stale data.
            val bytes = ByteArray(1024)
            var byteCount: Int
            val `is` = FileInputStream(File(path))
            while (true) {
                byteCount = `is`.read(bytes)
                if (byteCount == -1) {
                    break
                }
                digester.update(bytes, 0, byteCount)
            }
            val sig = digester.digest()
            // Signum 1 keeps the value positive, and %032x zero-pads, so a digest starting with
            // byte 0x00 still gives 32 hex digits beginning "00".
            val bi = BigInteger(1, sig)
            MD5 = String.format("%032x", bi)//把摘要生成十六进制字符串
            //关闭流
            `is`.close()
            // The comparison is case-sensitive against lowercase hex, so orginalMD5 must be
            // lowercase.
            if (MD5 != orginalMD5) {
                ToastUtil.showToast(context, "")
                System.exit(0)
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

}
