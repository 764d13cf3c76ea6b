package com.welvovel.base.bean

/**
 * Wraps an optional list of liked items, which is null when absent.
 */
data class HomeXiBean(
    val like: List<HomeDataBean.LikeDTO>? = null
)
