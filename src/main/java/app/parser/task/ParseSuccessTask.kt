/*
 * Gives the parsed URL and the parser's index to the listener, then releases the parser; a null
 * url throws.
 */
package app.parser.task

import cn.talroro.parser.DataSourceParserWebView

class ParseSuccessTask(private val parser: DataSourceParserWebView, private val url: String?) :
    Runnable {

    override fun run() {
        parser.listener!!.onSuccess(url!!, parser.index)
        parser.release()
    }

}
