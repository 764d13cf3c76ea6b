/*
 * Property delegate that holds its value only weakly, so the getter returns null once the object
 * is garbage collected; assigning replaces the reference.
 */
package com.welvovel.base.util

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class Weak<T : Any>(r: T) {
    private var reference = WeakReference(r)
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return reference.get()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}
