/*
 * Copies the name, ID card and mobile descriptions and the balance from a successful wallet query
 * into shared Constants fields; other results leave those fields as they were.
 */
package com.fenretix.sdk.wepay.interfaces

import com.fenretix.sdk.wepay.b.Constants
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.Status
import io.reactivex.functions.Consumer

internal object WalletQueryConsumer : Consumer<Beans.WalletResult> {
	override fun accept(result: Beans.WalletResult) {
		if (Status.SUCCESS.name == result.status) {//请求成功
			Constants.nameDesc = result.nameDesc
			Constants.idCardNoDesc = result.idCardNoDesc
			Constants.mobileDesc = result.mobileDesc
			Constants.balance = result.balance
		}
	}
}
