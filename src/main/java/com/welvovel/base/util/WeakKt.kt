/*
 * Builds a Weak delegate from the initializer's result, which is evaluated immediately.
 */
package com.welvovel.base.util

fun <T : Any> weak(initializer: () -> T) = Weak(initializer())
