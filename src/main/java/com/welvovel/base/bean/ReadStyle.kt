package com.welvovel.base.bean

/**
 * Reader colour styles. ReadNovelActivity picks colours and icons by ordinal, so the order is
 * fixed: 0 protectedEye, 1 common, 2 blueDeep, 3 leather, 4 breen.
 */
enum class ReadStyle {
    protectedEye,
    common,
    blueDeep,
    leather,
    breen
}
