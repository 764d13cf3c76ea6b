package cn.melnoto.main.util.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread pools for background searches; each caller gets a pool of its own, since it shuts it down when done.
 */
public class ThreadManager {

    public static ExecutorService getPool() {
        return Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);
    }
}
