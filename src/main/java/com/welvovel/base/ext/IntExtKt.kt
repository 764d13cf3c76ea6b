/*
 * Int dp and px conversions through the application instance; results are Float, and the Int
 * variants drop the fractional part.
 */
package com.welvovel.base.ext

import com.welvovel.base.BaseApp
import com.welvovel.base.util.dpToPx
import com.welvovel.base.util.pxToDp

fun Int.toPx(): Float {
    return dpToPx(BaseApp.instance, this)
}

fun Int.toDp(): Float {
    return pxToDp(BaseApp.instance, this)
}

fun Int.toIntPx():Int{
    return dpToPx(BaseApp.instance,this).toInt()
}

fun Int.toIntDp():Int{
    return pxToDp(BaseApp.instance,this).toInt()
}
