/*
 * Callback taking one untyped argument whose meaning each caller defines.
 */
package com.welvovel.base.listener

interface OnActionListener {
    /**
     * 动作
     */
    fun onAction(obj:Any?)
}
