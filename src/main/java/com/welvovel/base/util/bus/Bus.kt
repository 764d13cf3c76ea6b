/*
 * Wraps LiveEventBus so callers pass a channel name and let the reified type pick the event class.
 */
package com.welvovel.base.util.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

object Bus {

    /**
     * The observer is tied to the owner's lifecycle, so its removal follows that owner's
     * lifecycle.
     */
    inline fun <reified T : Any> observe(channel: String, owner: LifecycleOwner, noinline observer: (T) -> Unit) {
        LiveEventBus.get(channel, T::class.java).observe(owner, Observer { value ->
            observer(value)
        })
    }

    /**
     * T is taken from the argument's static type.
     */
    inline fun <reified T : Any> post(channel: String, value: T) {
        LiveEventBus.get(channel, T::class.java).post(value)
    }

}
