/*
 * Forwards register, unregister and post to the default EventBus; posted events reach only
 * subscribers registered at that moment.
 */
package com.evbelor.scales.utils

import org.greenrobot.eventbus.EventBus

object BusUtils {
    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    fun post(data: Any) {
        EventBus.getDefault().post(data)
    }
}
