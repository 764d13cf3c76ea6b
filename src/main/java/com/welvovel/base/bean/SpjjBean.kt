package com.welvovel.base.bean

/**
 * Target of app_urls.json: the page addresses of the disclaimer (mzsm) and the user convention (yhgy).
 */
class SpjjBean {
    var mzsm: String? = null
    var yhgy: String? = null
}
