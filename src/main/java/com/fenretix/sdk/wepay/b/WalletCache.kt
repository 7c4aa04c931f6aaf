package com.fenretix.sdk.wepay.b

/**
 * The wallet's masked identity and balance under their names; they are kept in [a] (e, m, n, o).
 */
object WalletCache {
    var nameDesc: String
        get() = a.e
        set(value) { a.e = value }
    var idCardNoDesc: String
        get() = a.m
        set(value) { a.m = value }
    var mobileDesc: String
        get() = a.n
        set(value) { a.n = value }
    var balance: String
        get() = a.o
        set(value) { a.o = value }
}
