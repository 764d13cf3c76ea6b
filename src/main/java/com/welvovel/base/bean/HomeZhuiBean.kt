package com.welvovel.base.bean

/**
 * Wraps an optional list of follow items, which is null when absent.
 */
data class HomeZhuiBean(
    val zhui: List<HomeDataBean.ZhuiDTO>? = null
)
