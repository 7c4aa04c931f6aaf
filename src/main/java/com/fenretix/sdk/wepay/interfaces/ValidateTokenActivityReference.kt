/*
 * Wraps WalletPay.mActivity of one bound WalletPay as a mutable Kotlin property reference, so
 * holders can read or replace that activity.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Activity
 *
 */
internal class ValidateTokenActivityReference(pay: WalletPay) : MutablePropertyReference0(pay) {
	override fun get(): Any? {
		return (this.receiver as WalletPay).mActivity
	}

	override val name: String get() {
		return "mActivity"
	}

	override fun getOwner(): KDeclarationContainer {
		return Reflection.getOrCreateKotlinClass(WalletPay::class.java)
	}

	/**
	 * JVM descriptor of the mActivity getter: it takes no parameters and returns
	 * android.app.Activity.
	 */
	override fun getSignature(): String {
		return "getMActivity()Landroid/app/Activity;"
	}

	/**
	 * value must be an Activity, or the cast throws.
	 */
	override fun set(value: Any?) {
		(this.receiver as WalletPay).mActivity = value as Activity
	}
}
