/*
 * Receives a parsed playable URL with its index, an error, or progress text.
 */
package cn.talroro.parser

interface DataSourceURLParserListener {
    fun onSuccess(url: String, urlIndex: Int)
    fun onError()
    fun onProgressUpdate(msg: String?)
}
