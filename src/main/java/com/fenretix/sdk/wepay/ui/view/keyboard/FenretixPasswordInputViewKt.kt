/*
 * Connects layout attributes to FenretixPasswordInputView for data binding. errorText, messageText
 * and title are one-way setters, while password is two-way: it is written through setPassword and
 * read back through getPassword each time the listener installed via attrsChanged fires.
 */
@file:JvmName("FenretixPasswordInputViewKt")

package com.fenretix.sdk.wepay.ui.view.keyboard

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter("errorText")
fun setErrorText(view: FenretixPasswordInputView, txt: String) {
    view.setErrorText(txt)
}

@BindingAdapter("messageText")
fun setMessageText(view: FenretixPasswordInputView, txt: String) {
    view.setMessageText(txt)
}

@BindingAdapter("title")
fun setTitle(view: FenretixPasswordInputView, title: String) {
    view.setTitleText(title)
}

/**
 * Binding reads this back whenever the view calls the attrsChanged listener: after each added or
 * deleted digit, a reset and completion.
 */
@InverseBindingAdapter(attribute = "password", event = "attrsChanged")
fun getPassword(view: FenretixPasswordInputView): String {
    return view.getPassword()
}

/**
 * Binding an empty string clears the field and dismisses the loading dialog.
 */
@BindingAdapter("password")
fun setPassword(view: FenretixPasswordInputView, pwd: String) {
    view.setPassword(pwd)
}

@BindingAdapter(value = ["attrsChanged"], requireAll = false)
fun setAttributesChanged(view: FenretixPasswordInputView, inverseBindingListener: InverseBindingListener) {
    view.setInverseBindingListener(inverseBindingListener)
}

/**
 * The view is passed twice, so the handler's onSuccess receives this input view along with the
 * joined keys.
 */
@BindingAdapter("onSuccess")
fun setOnSuccess(view: FenretixPasswordInputView, handler:  FenretixPasswordInputSuccessHandler) {
    view.setOnSuccessHandler(view, handler)
}
