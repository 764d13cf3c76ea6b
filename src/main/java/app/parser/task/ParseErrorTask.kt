/*
 * Reports a parse failure to the listener, then releases the parser.
 */
package app.parser.task

import cn.talroro.parser.DataSourceParserWebView

class ParseErrorTask(private val parser: DataSourceParserWebView) : Runnable {

    override fun run() {
        parser.listener!!.onError()
        parser.release()
    }

}
