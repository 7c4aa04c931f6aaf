/*
 * Collects a six-entry password from a custom keyboard. Each key press appends the first character
 * of keyCode to the visible PasswordEditText and the key itself to aList, so both stay the same
 * length. Every change calls the data-binding listener, so the bound password value follows the
 * field. When both reach six entries and a success handler is set, the field is cleared, a loading
 * dialog is shown, and the keys are handed to the handler joined by semicolons.
 * setInverseBindingListener must run before the first key press, since the listener field is
 * lateinit.
 */
package com.fenretix.sdk.wepay.ui.view.keyboard

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.InverseBindingListener

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.utlis.LogUtil

class FenretixPasswordInputView: RelativeLayout {

    private lateinit var typedArray: TypedArray
    private lateinit var inverseBindingListener: InverseBindingListener
    private lateinit var keyboard: KeyboardView
    private lateinit var msgLabel: TextView
    private lateinit var titleLabel: TextView
    private lateinit var password: PasswordEditText
    private lateinit var errLabel: TextView
    private lateinit var viewInstance: View
    private var successHandler: FenretixPasswordInputSuccessHandler? = null
    private var mDialog: LoadingDialog? = null
    /**
     * Holds the key strings in typing order; entry i belongs to character i of the password field.
     */
    private val aList: ArrayList<String> = ArrayList()


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(attributeSet)
        mDialog =  LoadingDialog(context)
    }

    private fun hideLoadingDialog() {
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                mDialog?.dismiss()
            }
        }
    }

    private fun initAttrs(attributeSet: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_password_input, this, true)
        msgLabel = findViewById(R.id.layout_password_label_message)
        titleLabel = findViewById(R.id.layout_password_label_title)
        keyboard = findViewById(R.id.layout_password_keyboard)
        password = findViewById(R.id.layout_password_input_password)
        errLabel = findViewById(R.id.layout_password_label_error)

        if (attributeSet != null) {
            typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.FenretixPasswordInputView, 0, 0)

            keyboard.setOnKeyChangeListener(object: KeyChangeListener {
                override fun onKeyChange(view: View?, keyCode: String?, key: String?) {
                    var isEdt = false
                    val edetLenth = password.text.length

                    // With six entries already present, any non-empty key starts over: both stores
                    // are emptied and that key itself is not added. This is reached when no
                    // success handler was set, since otherwise the success branch clears aList at
                    // six.
                    if (edetLenth >= 6 || aList.size >= 6) {
                        if (key!!.isNotEmpty()) {
                              aList.clear()
                              password.text.clear()
                              this@FenretixPasswordInputView.inverseBindingListener.onChange()
                            return
                        }
                    }
                    // An empty key means delete one entry.
                    if (key!!.isEmpty()) {
                        if (password.text.isNotEmpty()) {
                            if (password.text.length > 1) {
                                password.text.delete(password.text.length - 1, password.text.length)
                                // After the delete, the length equals the removed index; for
                                // example, "123" becomes "12" and removeAt(2) drops the third key.
                                aList.removeAt(password.text.length)
                                LogUtil.d("aList删除：${aList.size}")
                                this@FenretixPasswordInputView.inverseBindingListener.onChange()
                                return
                            }
                            password.text.clear()
                            aList.clear()
                            this@FenretixPasswordInputView.inverseBindingListener.onChange()
                        }
                        return;
                    }
                    if (password.text.length < 6) {
                        password.text.append(keyCode!!.substring(0,1))
                        aList.add(key)
                        LogUtil.d("aList添加：${aList.size}")
                        isEdt =true
                    }
                    if(isEdt){
                        this@FenretixPasswordInputView.inverseBindingListener.onChange()
                    }
                    // Both stores must hold six entries. The field is cleared before the dialog
                    // and handler run, while aList is kept until the joined string is built.
                    if ((password.text.length == 6) && (aList.size == 6) && successHandler != null) {
                        // 清空数据
                        password.text.clear()

                        // 在表单绑定值的时候需要用到
                        this@FenretixPasswordInputView.inverseBindingListener.onChange()

                        showLoadingDialog()
                        LogUtil.d("aList最终：${aList.size}")
                        val buffer = StringBuffer()
                        for (key in aList){
                            buffer.append(key + ";")
                        }
                        // Example: keys a,b,c,d,e,f build "a;b;c;d;e;f;", and dropping the last
                        // character passes "a;b;c;d;e;f". viewInstance is only set by the
                        // two-argument setOnSuccessHandler.
                        successHandler?.onSuccess(viewInstance,buffer.toString().substring(0,buffer.toString().length - 1))
                        aList.clear()
                        buffer.setLength(0)
                    }

                }

            })
            typedArray.recycle()
        }
    }


    private fun showLoadingDialog() {
        if (mDialog != null) {
            if (!mDialog!!.isShowing) {
                mDialog?.show()
            }
        }
    }

    fun getMessageText() = msgLabel.text.toString()

    fun getPassword(): String {
        return password.text.toString()
    }

    fun setErrorText(txt: String) {
        errLabel.text = txt
    }


    fun setInverseBindingListener(listener: InverseBindingListener) {
        inverseBindingListener = listener
    }

    fun setMessageText(txt: String) {
        msgLabel.text = txt
    }

    /**
     * Used by the onSuccess binding adapter, which passes the input view itself as the view
     * reported to the handler.
     */
    fun setOnSuccessHandler(view: View, handler: FenretixPasswordInputSuccessHandler) {
        setOnSuccessHandler(handler)
        viewInstance = view
    }

    fun setOnSuccessHandler(handler: FenretixPasswordInputSuccessHandler) {
        successHandler = handler

    }

    /**
     * Replaces the field's text without touching aList; an empty value also dismisses the loading
     * dialog shown on completion.
     */
    fun setPassword(pwd: String) {
        password.text.clear()


        if (pwd.isEmpty()) {
            hideLoadingDialog()
            return;
        }
        password.text.append(pwd)
    }

    fun setTitleText(txt: String) {
        titleLabel.text = txt
    }
}
