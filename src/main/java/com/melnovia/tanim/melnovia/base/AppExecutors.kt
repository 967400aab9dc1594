/*
 * Bundles one executor each for disk I/O, network I/O and main-thread work; the no-argument
 * constructor supplies a single background thread, a fixed pool of three threads, and an executor
 * that posts runnables to the main looper.
 */
package com.melnovia.tanim.melnovia.base

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Executors for disk I/O, network I/O and main-thread work.
 */
open class AppExecutors(private val diskIO: Executor, private val networkIO: Executor, private val mainThread: Executor){

    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(3),
        AppExecutors.MainThreadExecutor()
    )

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
