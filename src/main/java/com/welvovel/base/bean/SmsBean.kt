/*
 * Immutable pair of an Int code and a message, with no other fields.
 */
package com.welvovel.base.bean

data class SmsBean(val code: Int,val msg: String)
