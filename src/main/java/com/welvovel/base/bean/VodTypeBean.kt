/*
 * Pairs a type id with a type name; toString renders both as VodTypeBean(type_id=...,
 * type_name=...).
 */
package com.welvovel.base.bean

data class VodTypeBean(val type_id:String,val type_name:String){

    override fun toString(): String = buildString {
        append("VodTypeBean(type_id=")
        append(type_id)
        append(", type_name=")
        append(type_name)
        append(')')
    }

}
