/*
 * Lists relationship kinds, each carrying a string value.
 */
package com.fenretix.wepay.net.bean

enum class Relations(val value:String) {
    PARENTS(""),SPOUSE(""),RELATIVES(""),BROTHERS_AND_SISTERS(""),
    COLLEAGUE(""),CLASSMATE(""),FRIEND("");
}
