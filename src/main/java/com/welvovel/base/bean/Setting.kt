package com.welvovel.base.bean

/**
 * Novel reader settings, stored as JSON under "book_setting".
 */
class Setting {
    var dayStyle = false
    // A color resource id, or for the leather style a mipmap id.
    var readBgColor = 0
    var readStyle = ReadStyle.protectedEye
    var readWordSize = 0f
    var readWordColor = 0
    var brightProgress = 0
    var brightFollowSystem = false
    var autoScrollSpeed = 0
}
