/*
 * Holds a type string and untyped params together as one mutable event.
 */
package com.fenretix.sdk.wepay.ui.events

class ActivityCallbackEvent(var type: String, var params: Any) {

}
