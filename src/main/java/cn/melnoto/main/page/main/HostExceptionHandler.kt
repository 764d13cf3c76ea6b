/*
 * Prints the received exception's stack trace and does nothing further.
 */
package cn.melnoto.main.page.main

suspend fun hostExceptionHandler(ex: Exception) {
    ex.printStackTrace()
}
