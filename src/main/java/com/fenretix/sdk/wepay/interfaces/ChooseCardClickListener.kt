/*
 * Dismisses the given card-choice dialog when the view it is attached to is clicked.
 */
package com.fenretix.sdk.wepay.interfaces

import android.view.View
import androidx.appcompat.app.AlertDialog

//选卡回调取消
internal class ChooseCardClickListener(private val dialog: AlertDialog) :
	View.OnClickListener {
	override fun onClick(view: View?) {
		dialog.dismiss()
	}
}
