/*
 * Holds app update details; numeric fields can be read anywhere but set only inside the class,
 * while string fields start empty.
 */
package com.welvovel.base.bean

class AppUpdateBean {
    /**
     * The private setters mean outside code cannot assign these numbers; each starts at 0.
     */
    var app_version_id = 0
        private set
    var create_time = 0
        private set
    var is_dialog = 0
        private set
    var is_required = 0
        private set
    var type = 0
        private set
    var update_time = 0
        private set
    val os: String = ""

    //版本号
    val version: String = ""

    //更新内容
    val summary: String = ""

    //地址
    val url: String = ""

    //备用地址
    val url2: String = ""
    val app_package: String = ""
    val app_icon: String = ""
    val app_name: String = ""
}
