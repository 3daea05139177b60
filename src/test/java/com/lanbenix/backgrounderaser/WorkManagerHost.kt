/*
 * Lets tests run WorkManager work synchronously: install builds an instance whose executors run on
 * the calling thread and makes it the one WorkManager.getInstance returns.
 */
package com.lanbenix.backgrounderaser

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executor

/**
 * The device's WorkManager for tests (the manifest's start-up provider does not run under
 * Robolectric): its executors run each task at once on the calling thread, its database is in memory.
 */
object WorkManagerHost {
    fun install(context: Context) {
        val direct = Executor { it.run() }
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
        // Each call replaces the previous delegate with a fresh instance and an empty database.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(direct), true))
    }
}
