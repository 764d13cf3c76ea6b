/*
 * Declares native functions implemented in the loaded library, taking a context plus byte or
 * string inputs.
 */
package com.wc.mycode

object JniUtils {

    /**
     * The first access to JniUtils loads the library, and a missing library fails that access with
     * UnsatisfiedLinkError.
     */
    init {
        System.loadLibrary("wccode-lib")
    }

    external fun encryptData2(context: Any,byteArray:ByteArray,media: ByteArray):ByteArray

    external fun encryptData(context: Any,byteArray:ByteArray,media: ByteArray):ByteArray

    external fun encryptToken(context: Any,byteArray:ByteArray,millis:String,random:String,url:String):String

    external fun encryptByRSAPublicKey(context: Any,byteArray:ByteArray):ByteArray

    external fun decodeByRSAPrivateKey(context: Any,byteArray:ByteArray):ByteArray
}
