/*
 * Holds four single-thread executors, all created in the singleton's constructor. Each has one
 * core and one maximum thread over an unbounded LinkedBlockingQueue. Tasks on one executor
 * therefore run one at a time in submission order, and none is rejected for lack of room. Each
 * thread factory sets a decoded name on its threads and installs a handler that logs any uncaught
 * throwable together with the thread's name. SdkInitializer runs its setup on initExecutor.
 */
package com.zx.network;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

public class ThreadPools {

    /**
     * The fields are public and not final, so any code can replace an executor after construction.
     */
    public ThreadPoolExecutor initExecutor;
    public ThreadPoolExecutor secondaryExecutor;
    public ThreadPoolExecutor tertiaryExecutor;
    public ThreadPoolExecutor auxiliaryExecutor;


    public ThreadPools() {
        // The keep-alive of 0 has no effect here, because core and maximum sizes are equal and
        // core threads do not time out by default.
        initExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // Threads are created lazily on the first submitted task; a thread that dies from
                // an uncaught exception is replaced for the next task.
                Thread thread = new Thread(r);
                thread.setName(StringDecoder.decrypt(""));

                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        // Runs only for throwables escaping a task started with execute; with
                        // submit the exception is kept in the returned Future instead.
                        SdkLogger.logError(StringUtil.newBuilder(StringDecoder.decrypt("")).append(t.getName()).toString(), e);
                    }
                });
                return thread;
            }
        });

        // Same configuration as initExecutor, with its own thread name and log prefix.
        secondaryExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setName(StringDecoder.decrypt(""));

                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        SdkLogger.logError(StringUtil.newBuilder(StringDecoder.decrypt("")).append(t.getName()).toString(), e);
                    }
                });
                return thread;
            }
        });

        // Same configuration again, with its own thread name and log prefix.
        tertiaryExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setName(StringDecoder.decrypt(""));

                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        SdkLogger.logError(StringUtil.newBuilder(StringDecoder.decrypt("")).append(t.getName()).toString(), e);
                    }
                });
                return thread;
            }
        });

        // Same configuration again, with its own thread name and log prefix.
        auxiliaryExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setName(StringDecoder.decrypt(""));

                thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        SdkLogger.logError(StringUtil.newBuilder(StringDecoder.decrypt("")).append(t.getName()).toString(), e);
                    }
                });
                return thread;
            }
        });
    }

    public static class InstanceHolder{
        /**
         * Created when InstanceHolder is first used, so all four pools come into being together on
         * the first access to the singleton.
         */
        public final static ThreadPools instance = new ThreadPools();
    }
}
