/*
 * Pairs a banner image string with its index; defaults are empty and zero.
 */
package cn.melnoto.main.page.main.home.bean

data class NowBannerImg(var img:String = "", var index:Int = 0)
