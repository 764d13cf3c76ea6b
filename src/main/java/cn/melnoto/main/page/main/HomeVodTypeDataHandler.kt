/*
 * Takes an exception in a coroutine context and returns immediately.
 */
package cn.melnoto.main.page.main

suspend fun homeVodTypeDataHandler(ex: Exception) {
}
