/*
 * Holds two Long values, vLengths and date, with data-class equality and copy.
 */
package cn.talroro.cast

data class CastUpdateBean(val vLengths : Long, val date : Long)
