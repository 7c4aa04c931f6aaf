package com.welmebex.wepay.constant

/**
 * Values the wallet's screens share.
 */
object Constants {
    /** The user's wallet, known once it is opened or found. */
    var walletId = ""
}
