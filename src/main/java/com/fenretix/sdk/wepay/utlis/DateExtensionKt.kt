/*
 * Converts server time strings in "yyyy-MM-dd HH:mm:ss", read as GMT+8, into text in the device's
 * default time zone; the file also adds a stricter password check. The date-string functions build
 * fresh SimpleDateFormat instances, parse in GMT+8 and format in the default zone. Unparseable
 * input makes parse throw ParseException. Out-of-range fields such as day 32 roll over, because
 * the formats are lenient.
 */
@file:JvmName("DateExtensionKt")

package com.fenretix.sdk.wepay.utlis

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * The receiver is ignored; this works like isPassword in AndroidUtils but allows 8 to 20
 * characters instead of 6 to 16.
 */
fun String.isPassword(password: String): Boolean {
    val regex = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,20}\$"
    return Pattern.matches(regex, password)
}

//2019-01-25
fun String.toLocaleCalendar(): String {
    // The calendar day can shift: "2019-01-25 06:00:00" on a device set to UTC-5 becomes 17:00 on
    // the 24th, so this returns "2019-01-24".
    val sf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    sf1.timeZone = TimeZone.getTimeZone("GMT+8")
    val da = sf1.parse(this)
    val sf2 = SimpleDateFormat("yyyy-MM-dd")
    sf2.timeZone = TimeZone.getDefault()
    return sf2.format(da)
}

//2019-01-25 10:45:00
fun Long.toLocaleDate(): String {
    val sf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    sf1.timeZone = TimeZone.getTimeZone("GMT+8")
    // The Long is read as epoch milliseconds and printed in the default zone.
    val da = Date(this)
    sf1.timeZone = TimeZone.getDefault()
    return sf1.format(da)
}

//2019-01-25 10:45:00
fun String.toLocaleDate(): String {
    val sf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    sf1.timeZone = TimeZone.getTimeZone("GMT+8")
    val da = sf1.parse(this)
    sf1.timeZone = TimeZone.getDefault()
    return sf1.format(da)
}

//10:45:00
fun String.toLocaleTime(): String {
    val sf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    sf1.timeZone = TimeZone.getTimeZone("GMT+8")
    val da = sf1.parse(this)
    val sf2 = SimpleDateFormat("HH:mm:ss")
    sf2.timeZone = TimeZone.getDefault()
    return sf2.format(da)
}

//27/08 23:48:29
fun String.toLocaleCalendarAsDDMM(): String {
    val sf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    sf1.timeZone = TimeZone.getTimeZone("GMT+8")
    val da = sf1.parse(this)
    val sf2 = SimpleDateFormat("dd/MM HH:mm:ss")
    sf2.timeZone = TimeZone.getDefault()
    return sf2.format(da)
}
// 27/08/2019
fun String.toLocaleCalendarAsDDMMYYYY(): String {
    val sf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    sf1.timeZone = TimeZone.getTimeZone("GMT+8")
    val da = sf1.parse(this)
    val sf2 = SimpleDateFormat("dd/MM/yyyy")
    sf2.timeZone = TimeZone.getDefault()
    return sf2.format(da)
}

fun String.toLocaleTimeMillis(): Long {
    val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    sf.timeZone = TimeZone.getTimeZone("GMT+8")
    val da = sf.parse(this)
    sf.timeZone = TimeZone.getDefault()
    val parse = sf.parse(sf.format(da))
    return parse.time
}
