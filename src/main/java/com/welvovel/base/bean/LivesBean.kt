/*
 * Mutable record of four vod_ strings, each reassignable after construction, with data-class
 * equality.
 */
package com.welvovel.base.bean

data class LivesBean(var vod_id: String, var vod_name: String, var vod_pic: String, var vod_play_url: String)
