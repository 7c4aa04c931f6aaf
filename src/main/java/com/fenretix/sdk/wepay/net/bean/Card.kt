package com.fenretix.sdk.wepay.net.bean

/**
 * A bound bank card, or in the pay dialog the balance as a pseudo-card (bankCardType BALANCE).
 */
class Card {
    var id: String = ""
    var bankLogo: String? = null
    var phoneNumber: String? = null
    var bankCardNumberDesc: String? = null
    var bankName: String? = null
    var bankCardType: String? = null
    /** the balance covers the amount */
    var balanceFoot: Boolean = false
}
