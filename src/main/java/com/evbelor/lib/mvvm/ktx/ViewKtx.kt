package com.evbelor.lib.mvvm.ktx

import android.view.View
import com.evbelor.lib.mvvm.R

/**
 * Default least gap, in ms, between accepted clicks or actions on one view.
 */
private const val TRIGGER_DELAY = 600L

private fun View.triggerAccepted(delay: Long): Boolean {
    val now = System.currentTimeMillis()
    // The last accepted time sits in the view's tag, so clicks and actions on the same view share
    // one window.
    val last = getTag(R.id.trigger_last_time) as? Long ?: 0L
    // With the last accepted time at 1000 and a delay of 600, a call at 1500 is dropped and one at
    // 1600 is taken. A dropped call leaves the time as it was.
    if (now - last < delay) return false
    setTag(R.id.trigger_last_time, now)
    return true
}

/**
 * Click listener that ignores repeated clicks within [time] ms.
 */
fun <T : View> T.clickWithTrigger(time: Long = TRIGGER_DELAY, block: (T) -> Unit) {
    setOnClickListener {
        if (triggerAccepted(time)) {
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

/**
 * Runs [block] now unless this view already ran an action within [time] ms.
 */
fun View.actionWithTrigger(time: Long = TRIGGER_DELAY, block: () -> Unit) {
    if (triggerAccepted(time)) block()
}
