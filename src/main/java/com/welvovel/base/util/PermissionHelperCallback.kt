/*
 * Receives the single granted-or-denied outcome reported by initPermission.
 */
package com.welvovel.base.util

interface PermissionHelperCallback {
    fun onGranted()
    fun onDenied()
}
