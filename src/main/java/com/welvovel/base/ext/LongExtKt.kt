/*
 * Formats a byte count as a size string, and a millisecond timestamp as a date string with
 * SimpleDateFormat in the default locale and time zone.
 */
package com.welvovel.base.ext

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

fun Long.toFileSize():String{
    val k = 1024
    var fileSize = "0KB"
    if(this<k){
        fileSize = "${this}B"
    }else{
        val kSize = BigDecimal(this)
        var mSize = BigDecimal(this)
        val kt = BigDecimal(k)
        // In this branch the value is already at least 1024, so it is always divided: 1536 gives
        // 1.50KB, and the next check is skipped since 1.50 is below 1024.
        if(-1 == kt.compareTo(mSize) || kt.compareTo(mSize)==0)
        {
            mSize = kSize.divide(BigDecimal(k),2, BigDecimal.ROUND_HALF_UP)
            fileSize = "${mSize}KB"
        }
        // This compares the KB value, so 2097152 becomes 2048.00KB and then 2.00M.
        if(-1 == kt.compareTo(mSize) || kt.compareTo(mSize)==0)
        {
            val gSize = mSize.divide(BigDecimal(k),2, BigDecimal.ROUND_HALF_UP)
            fileSize = "${gSize}M"
        }
    }
    return fileSize
}


fun Long.toDateTime(pattern:String = "yyyy-MM-dd HH:mm"):String{
    // A new formatter is built on every call, so callers share no formatter state.
    val sdf = SimpleDateFormat(pattern)
    return sdf.format(this)
}

fun Long.toDateStr(pattern: String):String{
    val date = Date(this)
    val sdf = SimpleDateFormat(pattern)
    return sdf.format(date)
}
