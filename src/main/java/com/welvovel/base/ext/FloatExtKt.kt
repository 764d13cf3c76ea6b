/*
 * Float dp and px conversions through the application instance; the Int variants truncate the
 * converted value toward zero rather than rounding.
 */
package com.welvovel.base.ext

import com.welvovel.base.BaseApp
import com.welvovel.base.util.dpToPx
import com.welvovel.base.util.pxToDp

fun Float.toPx(): Float {
    return dpToPx(BaseApp.instance, this)
}

fun Float.toDp(): Float {
    return pxToDp(BaseApp.instance, this)
}

fun Float.toIntPx():Int{
    return dpToPx(BaseApp.instance,this).toInt()
}

fun Float.toIntDp():Int{
    return pxToDp(BaseApp.instance,this).toInt()
}
