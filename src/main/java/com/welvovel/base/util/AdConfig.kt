package com.welvovel.base.util

/**
 * Slot ids of the cat ad SDK (ADMParams.slotId). They also end up in the SDK's report keys, e.g.
 * "splash" + splash_place_id + "ub".
 */
object AdConfig {
    const val splash_place_id = "100001"
    const val reward_viddeo_place_id = "100002"
    const val testinteraction = "100003"
    const val testnative = "100004"
}
