/*
 * Shows a message with an icon, both taken from XML attributes when the view inflates, and lets
 * callers swap the text and the icon afterwards. The icon follows errType: TYPE_DEFAULT picks
 * warnIcon and TYPE_NET_ERR picks netErrIcon, so the attribute drawables must be loaded before any
 * setErrType call.
 */
package com.fenretix.sdk.wepay.ui.view.empty

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenretix.sdk.wepay.R

class EmptyView: RelativeLayout {


    private lateinit var typedArray: TypedArray
    private var errType = 0
    private lateinit var warnIcon: Drawable
    private lateinit var netErrIcon: Drawable
    private lateinit var msgString: String
    private lateinit var icon: ImageView
    private lateinit var msgText: TextView

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(attributeSet)
    }

    private fun initAttrs(attributeSet: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_message, this, true)
        icon = findViewById(R.id.iv_ico)
        msgText = findViewById(R.id.tv_message)

        if (attributeSet != null) {
            typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EmptyView)
            // All three attributes are required: each !! throws while the view is being inflated
            // if its attribute is missing from the layout.
            warnIcon = typedArray.getDrawable(R.styleable.EmptyView_warnIcon)!!
            netErrIcon = typedArray.getDrawable(R.styleable.EmptyView_netErrIcon)!!
            msgString = typedArray.getString(R.styleable.EmptyView_msgText)!!

            updateIcon()
            msgText.text = msgString
            typedArray.recycle()
        }

    }

    private fun updateIcon() {
        // Any errType other than 0 or 1 leaves the icon showing whatever it showed before.
        if (errType == TYPE_DEFAULT) {
            icon.setImageDrawable(warnIcon)
        } else if (errType == TYPE_NET_ERR) {
            icon.setImageDrawable(netErrIcon)
        }
    }

    fun setErrMsg(msg: String) {
        msgString = msg
        msgText.text = msg
    }

    /**
     * Example: setErrMsg("offline", TYPE_NET_ERR) shows that text with netErrIcon.
     */
    fun setErrMsg(msg: String, type: Int) {
        setErrMsg(msg)
        setErrType(type)
    }
    fun setErrType(type: Int) {
        this.errType = type
        updateIcon()
    }

    companion object {
        val TYPE_DEFAULT = 0;
        val TYPE_NET_ERR = 1;
    }
}
