/*
 * Immutable data holder for user id, type, OUID, login type and recommend switch.
 */
package com.bytedance.sdk.djx.proguard.bh

data class UserConfig(
    val userId: String,
    val userType: Int,
    val userOUID: String,
    val loginType: String,
    val recommendSwitch: Boolean,
)
