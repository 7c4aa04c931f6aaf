/*
 * Each button shares its row's width equally, and the blank label makes a disabled placeholder. A
 * click sends the same token as both decKey and key, with the delete label turned into the empty
 * string.
 */
package com.fenretix.sdk.wepay.ui.view.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout

/**
 * The pay password keyboard: digits 1-9, 0 and delete. A digit key reports (view, digit, digit), delete
 * (view, "", "").
 */
class KeyboardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: KeyChangeListener? = null

    init {
        orientation = VERTICAL
        // The order fixes the layout: chunked(3) turns these twelve labels into the rows 1-2-3,
        // 4-5-6, 7-8-9 and blank-0-delete.
        val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE)
        for (row in keys.chunked(3)) {
            val line = LinearLayout(context)
            for (label in row) {
                val key = Button(context)
                key.text = label
                key.gravity = Gravity.CENTER
                key.isEnabled = label.isNotEmpty()
                key.setOnClickListener {
                    val token = if (label == DELETE) "" else label
                    listener?.onKeyChange(this, token, token)
                }
                line.addView(key, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(line, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setOnKeyChangeListener(listener: KeyChangeListener) {
        this.listener = listener
    }

    companion object {
        const val DELETE = "删除"
    }
}
