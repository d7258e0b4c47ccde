/*
 * Both calls go to the process-wide default EventBus, so a subscriber must be unregistered with
 * the same object it registered.
 */
package com.cybetro.wifiwnmyfhq3by.common

import org.greenrobot.eventbus.EventBus

/**
 * EventBus registration of pages (see BaseActivity.isRegisterEvent).
 */
object EventUtils {
    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }
}
