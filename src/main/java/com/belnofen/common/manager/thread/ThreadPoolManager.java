/*
 * Shared fixed thread pool, sized to the processor count with at least two threads. It is created
 * lazily when addExecuteTask first runs.
 */
package com.belnofen.common.manager.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    private ExecutorService executor;

    public static ThreadPoolManager newInstance() {
        return INSTANCE;
    }

    /**
     * synchronized so that concurrent first calls create only one pool. For example, 8 cores gives
     * 8 threads and 1 core gives 2.
     */
    public synchronized void perpare() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        }
    }

    public void addExecuteTask(Runnable task) {
        perpare();
        executor.execute(task);
    }
}
