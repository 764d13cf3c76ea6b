/*
 * Mutable holder of a day count, a flag and per-date status and score entries.
 */
package com.welvovel.base.bean

import java.util.ArrayList

class SignInfoBean {
    var days: Int = 0
    var is_sign: Int = 0
    var list: ArrayList<SignLiat> = ArrayList()

    data class SignLiat(var status: Int = 0, var score: Int = 0, var date: String = "")
}
