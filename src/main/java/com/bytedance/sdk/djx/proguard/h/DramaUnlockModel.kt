/*
 * Immutable pair of an integer lock set and a mutable list of unlocked indices.
 */
package com.bytedance.sdk.djx.proguard.h

data class DramaUnlockModel(val lockSet: Int, val unlockIndexList: MutableList<Int>)
