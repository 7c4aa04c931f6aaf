/*
 * Wraps walletPayCallback of one bound WalletPay as a mutable Kotlin property reference, letting
 * holders read or replace the callback.
 */
package com.fenretix.sdk.wepay.interfaces

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * 回调
 *
 */
internal class ValidateTokenCallbackReference(pay: WalletPay) : MutablePropertyReference0(pay) {
	override fun get(): Any? {
		return (this.receiver as WalletPay).walletPayCallback
	}

	override val name: String get() {
		return "walletPayCallback"
	}

	override fun getOwner(): KDeclarationContainer {
		return Reflection.getOrCreateKotlinClass(WalletPay::class.java)
	}

	override fun getSignature(): String {
		return "getWalletPayCallback()Lcom/fenretix/sdk/wepay/interfaces/WalletPay\$WalletPayCallback;"
	}

	/**
	 * The value must be a WalletPayCallback; any other type, or null, fails the cast and throws.
	 */
	override fun set(value: Any?) {
		(this.receiver as WalletPay).walletPayCallback = value as WalletPay.WalletPayCallback
	}
}
