/*
 * Holds an activity class and an isFinish flag together as one mutable event.
 */
package com.fenretix.sdk.wepay.ui.events

class ActivityRefreshEvent(var activity: Class<*>, var isFinish: Boolean) {


}
