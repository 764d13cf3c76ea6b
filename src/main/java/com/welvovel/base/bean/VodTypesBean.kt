package com.welvovel.base.bean

/**
 * Answer of vod/type, not wrapped in ApiResult.
 */
class VodTypesBean {
    var code = 0
    var msg = ""
    var list: List<VodTypeBean> = ArrayList()
}
