package com.welvovel.base.bean

/**
 * <p>
 * API异常
 */
class ApiException(var code: Int, override var message: String) : RuntimeException()
