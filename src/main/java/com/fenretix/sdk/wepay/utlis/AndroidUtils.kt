/*
 * Helpers for the SDK's screens: masking and spacing card numbers, regex checks on form input,
 * dialogs and Timer delays, and a Retrofit/RxJava request wrapper. The dialog and request helpers
 * take a BaseActivity that hosts the dialogs. crossinline lets the callbacks run later inside
 * listener and TimerTask objects.
 */
package com.fenretix.sdk.wepay.utlis

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

/**
 * The receiver is ignored. origin is cut into groups of bit characters joined by two spaces, and
 * the strict loop test leaves no gap after the last group, so "1234567890" with bit 4 gives "1234
 * 5678  90". bit must be positive or the loop never ends.
 */
inline fun String.addBlank(bit: Int, origin: String): String {
    var result = ""
    var i = 0
    val end = origin.length
    while (i + bit < end) {
        val part = origin.substring(i, i + bit)
        i += bit
        result += "$part  "
    }

    result += origin.substring(i, end)
    return result
}

/**
 * Stars all but the last four characters, then groups them by four, so "1234567890123456" becomes
 * "****  ****  ****  3456". With fewer than four characters, replaceRange throws.
 */
inline fun String.cardFormat(origin: String): String {
    val replacedStr = origin.replaceStart(
        0, origin.length - 4, origin
    )
    return replacedStr.addBlank(4, replacedStr)
}


//调用时，直接传值就可以
//在代码块中调用相应的activity
inline fun confirm(
    activity: BaseActivity,
    message: String = "",
    leftButton: String = "取消",
    rightButton: String = "确认",
    crossinline next: () -> Any? = {}
) {
    // next is attached only to the confirm listener; the left button gets no callback here.
    val dialog = Alert2ChooseDialog()
    dialog.showMessage(activity, message, leftButton, rightButton)
    dialog.setOnConfirmClickListener(object : Alert2ChooseDialog.OnConfirmClickListener {
        override fun confirm(s: String?) {
            next()
        }

    })
}


//调用直接传值就可以
//在错误处调用
inline fun flashError(
    activity: BaseActivity,
    message: String,
    delay: Long = 2000,
    icon: Int = R.mipmap.ic_fail,
    crossinline next: () -> Any? = {}
) {
    flashSuccess(activity,message, delay,icon,next)
}


//调用直接传值就可以
//展示状态弹窗，到时自动关闭，关闭时回调 next
inline fun flashSuccess(
    activity: BaseActivity,
    message: String,
    delay: Long = 2000,
    icon: Int = R.mipmap.ic_success,
    crossinline next: () -> Any? = {}
) {
    val successDialog = Alert2ChooseDialog()

    // next runs on dismiss, so it fires when the timer below closes the dialog after delay
    // milliseconds.
    val onDismissListener = object : DialogInterface.OnDismissListener {
        override fun onDismiss(p0: DialogInterface?) {
            next()
        }
    }

    successDialog.showStatus(
        activity,
        icon,
        message,
        onDismissListener
    )
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            // 延时结束后关闭弹窗
            successDialog.dismiss()
        }
    }, delay)
}

fun getEncPwd(pwd: String, key:String): String {
    val encPwd = DesHelper.strEnc(pwd, key, key, null)
    return encPwd
}

//随机函数： 返回固定长度的随机数
inline fun getRandom(len: Int): String {
    var result = ""
    for (i in 1..len) {
        // (Math.random() * 10).toInt() is always 0..9, giving one digit per pass; a len of 0 or
        // less returns an empty string.
        result += (Math.random() * 10).toInt().toString()
    }
    return result
}

//获取手机屏幕的宽度
val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

//获取手机屏幕的高度
val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels

/**
 * 判断 6 位简单密码
 */
fun isEasyPassword(password: String): Boolean {
    // regex1 matches one digit repeated any number of times from two, such as "111111". regex2
    // matches exactly six digits rising or falling by one, such as "123456" or "987654", with no
    // wrap-around, so "890123" is not flagged.
    val regex1 = "^(\\d)\\1+\$"
    val regex2 =
        "^(?:(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){5}|(?:9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){5})\\d\$"
    return Pattern.matches(regex1, password) || Pattern.matches(regex2, password)
}

/**
 * 校验密码，6~16 位数字和字母组成
 */
fun isPassword(password: String): Boolean {
    // The lookaheads reject all-digit and all-letter input: "abc123" passes, while "123456" and
    // "abcdef" fail.
    val regex = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,16}\$"
    return Pattern.matches(regex, password)
}

/**
 * 校验手机号
 */
fun isMobile(mobile: String): Boolean {
    val regex = "^[0-9]{11}\$"
    return Pattern.matches(regex, mobile)
}

/**
 * 校验真实姓名, 只允许中文姓名，可包含少数民族间隔符"·"字符
 */
fun isRealName(name: String): Boolean {
    val regex = "^([\\u4e00-\\u9fa5·]{2,16})\$"
    return Pattern.matches(regex, name)
}

/**
 * 校验验证码
 */
fun isMobileCode(code: String): Boolean {
    val regex = "^[0-9]{6}\$"
    return Pattern.matches(regex, code)
}

/**
 * 校验证件号
 */
fun isIdCard(idCard: String): Boolean {
    // Only the layout and rough month and day ranges are checked, so day 31 passes in any month
    // and the last character is not verified; the 18-character form is tried first.
    val regex15 = "^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]\$"
    val regex18 =
        "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]\$"
    return Pattern.matches(regex18, idCard) || Pattern.matches(regex15, idCard)
}

/**
 * 字符替换
 * @param: begin 起始替换的下标
 * @param: end   结束替换的下标
 */
inline fun String.replaceStart(begin: Int, end: Int, origin: String): String {
    // The receiver is ignored and end is exclusive, so replaceStart(0, 3, "abcdef") gives
    // "***def".
    var replaced = ""
    for (i in begin..(end - 1)) {
        replaced += "*"
    }
    return origin.replaceRange(begin, end, replaced)
}


// 请求接口：状态均为 SUCCESS 时回调 success，否则弹出错误原因
inline fun sendApiRequest(
    activity: BaseActivity,
    crossinline request: (WepayApi) -> Any? = { _ -> },
    crossinline success: (Any) -> Any? = { _ -> },
    crossinline error: (String) -> Any? = {}
) {

    // request must return a Flowable of Beans.CheckPassword, because its result is cast to that
    // type before subscribing.
    val retrofit = RetrofitClient.getInstance()
    val apiService: WepayApi = retrofit.create(activity.applicationContext, WepayApi::class.java)
    (request(apiService) as Flowable<Beans.CheckPassword>)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Consumer<Beans.CheckPassword> {

        override fun accept(t: Beans.CheckPassword) {

            // Called on the main thread because of observeOn; success needs both status and
            // safeStatus to equal "SUCCESS".
            if (t.status == "SUCCESS" && "SUCCESS" == t.safeStatus) {
                success(t)
            }else {
                // TextUtils.isEmpty treats null and "" alike, and both give the fallback text; a
                // non-SUCCESS reply shows this dialog instead of calling error.
                val message: String = if (TextUtils.isEmpty(t.cause)) "未知异常" else t.cause ?: ""
                Alert2ChooseDialog().showMessage(activity, message, "", "确定")
            }
        }
    }, object : FailedFlowable(activity) {

        override fun onFlowError() {
            // error always gets an empty string, not the failure details.
            error("")
        }
    })

}


inline fun setInterval(
    period: Long = 1000,
    delay: Long = 1000,
    crossinline next: () -> Any? = {}
): Timer {
    // The first run comes after delay ms, then one every period ms on the Timer's thread, until
    // the caller cancels the returned Timer.
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            next()

        }
    }, delay, period)
    return timer
}

inline fun setTimeout(
    delay: Long = 3000,
    crossinline next: () -> Any? = {}
) {
    // Runs once after delay ms; the Timer isn't returned, so this can't be cancelled.
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            next()

        }
    }, delay)
}
