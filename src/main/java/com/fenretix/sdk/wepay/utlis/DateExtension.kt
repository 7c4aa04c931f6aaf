/*
 * Formats today's date as day and month text. The no-argument version picks a Chinese or UK
 * pattern from the device language; the other uses "dd MMM" in the given locale.
 */
package com.fenretix.sdk.wepay.utlis

import java.text.SimpleDateFormat
import java.util.Locale

object DateExtension {

    //MMMdd
    fun getLocaleMonthAndDay(): String {
        val format =
            if (Locale.getDefault().language == Locale.CHINESE.language)
                SimpleDateFormat("MMMdd",Locale.CHINESE)
            else SimpleDateFormat("dd MMM",Locale.UK)
        return format.format(System.currentTimeMillis())
    }

    fun getLocaleMonthAndDay(locale: Locale): String {
        val format = SimpleDateFormat("dd MMM",locale)
        return format.format(System.currentTimeMillis())
    }
}
