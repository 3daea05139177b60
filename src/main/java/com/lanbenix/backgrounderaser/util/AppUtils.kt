/*
 * Collects stateless helpers: Android version checks against Build.VERSION.SDK_INT, a connectivity
 * check, a blocking lookup of WorkManager jobs by tag, and a launcher for a share chooser carrying
 * the app's store link. Nothing is kept between calls, and each helper reads the system service or
 * platform value it needs every time it runs.
 */
package com.lanbenix.backgrounderaser.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanbenix.backgrounderaser.R
import java.util.concurrent.ExecutionException

object AppUtils {
    fun isMarshmallowOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun isOreoOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun isQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    fun isROrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    fun isTiramisuOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    /**
     * Returns true whenever the system reports an active network, without checking its connected
     * flag, so a network that is still connecting counts here; NetworkStateManager.isConnected
     * also checks that flag.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo != null
    }

    // Result reflects the state of the last work item carrying the tag
    fun isWorkActive(context: Context, tag: String): Boolean {
        // The get() call below blocks the calling thread until WorkManager answers, so calling
        // this on the main thread stalls it.
        val instance = WorkManager.getInstance(context)
        val statuses = instance.getWorkInfosByTag(tag)
        var running = false
        try {
            var workInfoList = statuses.get()
            for (workInfo in workInfoList) {
                val state = workInfo.state
                // The value is assigned, not combined, on each pass: for states [RUNNING,
                // SUCCEEDED] the result is false, and for [SUCCEEDED, ENQUEUED] it is true.
                running = state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED
            }
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return running
    }

    fun shareLink(activity: Activity, mess: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        // The message is joined directly to the store address built from the package name, so
        // callers must supply any separating space or newline; trimIndent then strips common
        // leading indentation.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            (mess + "https://play.google.com/store/apps/details?id=${activity.packageName}").trimIndent()
        )
        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_link)))
    }

}
