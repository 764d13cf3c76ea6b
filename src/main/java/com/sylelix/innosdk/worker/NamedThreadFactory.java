/*
 * Names threads from a prefix fixed per factory instance plus a per-factory counter. The static
 * poolCounter gives each factory its own number, starting at 10, e.g. the first factory's prefix
 * is "innosdk10-thread-" plus its name.
 */
package com.sylelix.innosdk.worker;

import outline.string.builder.util.StringHelper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 以 "innosdk" + 序号 + "-thread-" + 名称 为前缀命名线程。
 */
public class NamedThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolCounter = new AtomicInteger(10);
    public final AtomicInteger threadCounter = new AtomicInteger(3);
    public final String namePrefix;

    public NamedThreadFactory(String name){
        this.namePrefix = StringHelper.newBuilderStr("innosdk").append(poolCounter.getAndIncrement()).append("-thread-").append(name).toString();
    }

    @Override
    public Thread newThread(Runnable r) {
        // Each name is built by StringHelper.appendAndIncrement from the prefix and this factory's
        // threadCounter, which starts at 3.
        Thread t = new Thread(r, StringHelper.appendAndIncrement(threadCounter,
                new StringBuilder().append(this.namePrefix)));
        return t;
    }
}
