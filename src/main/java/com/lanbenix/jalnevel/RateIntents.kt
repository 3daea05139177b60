/*
 * Opens external apps for rating feedback: a chooser for a prefilled feedback email, or the app's
 * store listing. Both take a Context and start activities from it. Neither method keeps state, so
 * they can be called in any order. Email text comes from RateStyleIds string resources.
 */
package com.lanbenix.jalnevel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.lanbenix.jalnevel.RateResourceIds.RateStyleIds

internal object RateIntents {

    /** Launches an email intent to send feedback to the developer.  */
    fun sendFeedbackEmail(context: Context) {
        var uri =
            "mailto:${context.getString(RateStyleIds.feedbackEmail)}" +
                    "?body=${Uri.encode(context.getString(RateStyleIds.feedbackBody))}"
        // If the app label cannot be loaded, the name falls back to empty and the email is sent
        // without a subject.
        val name = try {
            context.applicationInfo.loadLabel(context.packageManager).toString()
        } catch(e: Exception) {
            ""
        }
        // Uri.encode escapes the label so spaces or ampersands cannot break the query string.
        if (!TextUtils.isEmpty(name)) uri += "&subject=${Uri.encode(name)}"
        val intent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse(uri) }
        context.startActivity(Intent.createChooser(intent, context.getString(RateStyleIds.chooserTitle)))
    }

    /**
     * Starts an activity that will display your application's store listing
     * so that the user can rate it.
     */
    fun openStoreListing(context: Context, appId: String) {
        // An empty id means there is no listing to open, so nothing is launched.
        if(appId.isEmpty()) return
        val uri = Uri.parse("market://details?id=$appId")
        val storeIntent = Intent(Intent.ACTION_VIEW, uri)
        // These flags open the store in its own task and leave it out of this app's back stack.
        val storeFlags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        storeIntent.addFlags(storeFlags)
        try {
            context.startActivity(storeIntent)
        } catch(e: ActivityNotFoundException) {
            // This runs when no app handles the market scheme: the same listing opens as a web
            // page.
            val link = "http://play.google.com/store/apps/details?id=$appId"
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
