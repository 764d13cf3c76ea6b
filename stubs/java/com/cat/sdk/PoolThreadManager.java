// Stand-in for the cat mediation SDK: the worker pool its ad types fetch place configs on.
package com.cat.sdk;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PoolThreadManager {
    private static PoolThreadManager instance;
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    private PoolThreadManager() {
    }

    public static synchronized PoolThreadManager getInstance() {
        if (instance == null) {
            instance = new PoolThreadManager();
        }
        return instance;
    }

    /** The pool is ready from creation until it is shut down. */
    public boolean isInit() {
        return !executor.isShutdown();
    }

    public ThreadPoolExecutor getThreadPoolExecutor() {
        return executor;
    }
}
