package com.wc.ylh_customer_adapter.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Background work off the main thread. The pool threads are daemons, so they never keep the
 * process alive.
 */
object ThreadUtils {
    private val pool: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "ThreadUtils").apply { isDaemon = true }
    }

    @JvmStatic
    fun runOnThreadPool(runnable: Runnable) {
        pool.execute(runnable)
    }
}
