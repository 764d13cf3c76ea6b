/*
 * Receives either a result with a status code or an exception.
 */
package cn.melnoto.main.page.main.found.book

interface ResultCallback {
    fun onFinish(o: Any?, code: Int)
    fun onError(e: Exception?)
}
