/*
 * Holds five mutable strings; as a data class it gets value equality and copy().
 */
package com.welvovel.base.bean

data class HostBean(var host: String, var bsjq: String, var domain: String, var auth: String, var jx: String)
