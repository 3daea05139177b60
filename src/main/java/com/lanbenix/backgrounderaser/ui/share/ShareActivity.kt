/*
 * Shows the image whose URI arrives as the launching intent's data, over a tiled white background,
 * and sends it to other apps. Every share button except email funnels into shareToApp with a
 * target package or null. An installed or null target gets an ACTION_SEND chooser, while a missing
 * known app opens InstallAppDialog, which leads to the Play Store or to an untargeted share.
 * imageUri is set once in onCreate and read by every share path; without intent data it stays
 * null. The rate dialog appears on each create until onRateDismissed stores the rated flag in
 * AppPreferences.
 */
package com.lanbenix.backgrounderaser.ui.share

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.lanbenix.adsmodule.InterstitialAdManager
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.base.BaseActivity
import com.lanbenix.backgrounderaser.ui.main.MainActivity
import com.lanbenix.backgrounderaser.util.AppUtils
import com.lanbenix.backgrounderaser.util.BitmapUtils
import com.lanbenix.jalnevel.RateFragment
import com.lanbenix.jalnevel.SecondFragment
import com.bumptech.glide.Glide
import app.ui.binding.ActivityShareBinding
import app.dialog.InstallAppDialog
import preference.AppPreferences
import java.io.File

/**
 * Implements SecondFragment.RateListener, whose callback here is onRateDismissed.
 */
class ShareActivity : BaseActivity(), SecondFragment.RateListener {
    /**
     * Inflated lazily on first access, which happens in setContentView during onCreate.
     */
    private val binding: ActivityShareBinding by lazy { ActivityShareBinding.inflate(layoutInflater) }
    /**
     * On Android Q and later this URI is sent as the stream unchanged; on older versions only its
     * path is used, wrapped in a FileProvider content URI.
     */
    private var imageUri: Uri? = null
    /**
     * Cached so showRateDialog and onRateDismissed act on the same dialog instance.
     */
    private var rateFragment: RateFragment? = null

    /**
     * These package names both target the share intent and select the entry in the not-installed
     * dialog; GMAIL_PACKAGE is used only by shareByEmail.
     */
    companion object {
        const val INSTAGRAM_PACKAGE = "com.instagram.android"
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val FACEBOOK_PACKAGE = "com.facebook.katana"
        const val MESSENGER_PACKAGE = "com.facebook.orca"
        const val TWITTER_PACKAGE = "com.twitter.android"
        const val GMAIL_PACKAGE = "com.google.android.gm"
    }

    private fun setupClickListeners() {
        Glide.with(this).load(R.drawable.ic_back).into(binding.btnBack)
        Glide.with(this).load(R.drawable.ic_home).into(binding.btnHome)

        binding.btnBack.setOnClickListener { onBackClick(binding.btnBack) }
        binding.btnHome.setOnClickListener { onHomeClick(binding.btnHome) }
        binding.btnOther.setOnClickListener { onShareDefaultClick(binding.btnOther) }
        binding.btnInsta.setOnClickListener { onInstagramClick(binding.btnInsta) }
        binding.btnWhatsapp.setOnClickListener { onWhatsAppClick(binding.btnWhatsapp) }
        binding.btnFacebook.setOnClickListener { onFacebookClick(binding.btnFacebook) }
        binding.btnMess.setOnClickListener { onMessengerClick(binding.btnMess) }
        binding.btnTwitter.setOnClickListener { onTwitterClick(binding.btnTwitter) }
        binding.btnEmail.setOnClickListener { onEmailClick(binding.btnEmail) }
    }


    /**
     * Going through the dispatcher lets any registered back callbacks run before the activity
     * finishes.
     */
    private fun onBackClick(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onEmailClick(v: View) {
        shareByEmail()
    }

    private fun onHomeClick(v: View) {
        // Navigation is passed as the ad manager's callback, so leaving this screen depends on
        // when that callback is invoked.
        InterstitialAdManager.getInstance().showInterstitialAd(this) {
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the current task, so MainActivity becomes its root and
        // back cannot return to this screen.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }


    /**
     * A null package skips setPackage, so the chooser lists every app that accepts the image.
     */
    private fun onShareDefaultClick(v: View) {
        shareToApp(null)
    }

    private fun onInstagramClick(v: View) {
        shareToApp(INSTAGRAM_PACKAGE)
    }

    private fun onWhatsAppClick(v: View) {
        shareToApp(WHATSAPP_PACKAGE)
    }

    private fun onFacebookClick(v: View) {
        shareToApp(FACEBOOK_PACKAGE)
    }

    private fun onMessengerClick(v: View) {
        shareToApp(MESSENGER_PACKAGE)
    }

    private fun onTwitterClick(v: View) {
        shareToApp(TWITTER_PACKAGE)
    }

    /**
     * The dialog is dismissed only while visible, but the rated flag is saved in every case, which
     * stops showRateDialog on later creates.
     */
    override fun onRateDismissed() {
        if (rateFragment != null && rateFragment!!.isVisible) {
            rateFragment?.dismiss()
        }
        AppPreferences.getInstance(this).setRated(true)
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is absent, which maps to
     * false.
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * A null or installed target builds a send intent; an uninstalled target shows an install
     * prompt instead. Example: tapping WhatsApp without it installed shows the dialog with the
     * WhatsApp name and icon.
     */
    fun shareToApp(packageName: String?) {
        if (packageName == null || isPackageInstalled(packageName)) {
            // On Q and later imageUri is shared as-is, even if it is null.
            if (AppUtils.isQOrLater()) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                // The read grant lets the receiving app open the content URI for the length of
                // that task.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.photo))
                if (packageName != null) {
                    intent.setPackage(packageName)
                }
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(intent, getString(R.string.share_with)))
                }
            } else {
                // Older devices hold a file path, which has to be exposed through the FileProvider
                imageUri?.let {
                    // FileProvider.getUriForFile throws IllegalArgumentException when the file
                    // lies outside the provider's configured paths.
                    it.path?.let { path ->
                        val contentUri = FileProvider.getUriForFile(
                            this, "com.lanbenix.backgrounderaser.provider", File(
                                path
                            )
                        )
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "image/*"
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.photo))
                        if (packageName != null) {
                            intent.setPackage(packageName)
                        }
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(Intent.createChooser(intent, getString(R.string.share_with)))
                        }
                    }
                }
            }
        } else {
            // appName stays empty for a package that no branch below matches, so no dialog is
            // shown; icon then remains 0.
            var appName = ""
            var icon = 0
            when (packageName) {
                WHATSAPP_PACKAGE -> {
                    appName = getString(R.string.whatsapp)
                    icon = R.drawable.whatsapp
                }

                INSTAGRAM_PACKAGE -> {
                    appName = getString(R.string.instagram)
                    icon = R.drawable.insta
                }

                TWITTER_PACKAGE -> {
                    appName = getString(R.string.twitter)
                    icon = R.drawable.twitter
                }

                FACEBOOK_PACKAGE -> {
                    appName = getString(R.string.facebook)
                    icon = R.drawable.fb
                }

                MESSENGER_PACKAGE -> {
                    appName = getString(R.string.messenger)
                    icon = R.drawable.messenger
                }
            }

            if (appName != "") {
                // The download button opens the store page for this package; the other button
                // calls shareToApp(null), which takes the untargeted branch and cannot loop back
                // here.
                InstallAppDialog.create(this)
                    .setCancelable(true)
                    .setTitle(String.format(getString(R.string.title_not_installed), appName))
                    .setContent(String.format(getString(R.string.content_download_app), appName))
                    .setIcon(icon)
                    .setDownloadButton(
                        String.format(getString(R.string.button_download_app), appName),
                        onOK = {
                            openPlayStore(packageName)
                        }
                    )
                    .setOtherButton(onOther = {
                        shareToApp(null)
                    })
                    .show()
            }
        }
    }

    /**
     * Unlike shareToApp, this needs a non-null path even on Q and later, where the original URI is
     * still used. Gmail is targeted when installed; otherwise the chooser covers all send
     * handlers.
     */
    private fun shareByEmail() {
        imageUri?.let {
            it.path?.let { path ->
                val contentUri = if (AppUtils.isQOrLater()) it else FileProvider.getUriForFile(
                    this, "com.lanbenix.backgrounderaser.provider",
                    File(
                        path
                    )
                )
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "application/image"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                if (isPackageInstalled(GMAIL_PACKAGE)) {
                    intent.setPackage(GMAIL_PACKAGE)
                }
                startActivity(Intent.createChooser(intent, getString(R.string.send_mail)))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Without intent data no image is loaded and imageUri stays null, but the buttons are
        // still wired below.
        intent.data?.let {
            imageUri = it
            Glide.with(this).load(it).into(binding.photoView)
            val displaymetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displaymetrics)
            val screenHeight = displaymetrics.heightPixels
            val screenWidth = displaymetrics.widthPixels

            // The background is tiled to the full screen width and to the screen height less 70
            // dp, converted to pixels by dpToPx.
            binding.imgBackground.setImageBitmap(
                BitmapUtils.createTiledBitmap(
                    this,
                    R.drawable.background_white,
                    screenWidth,
                    screenHeight - BitmapUtils.dpToPx(this, 70)
                )
            )
        }
        setupClickListeners()
        // The rate dialog is offered on every create until the rated flag is set.
        if (!AppPreferences.getInstance(this).isRated()) {
            showRateDialog()
        }
    }

    /**
     * The market scheme opens the store app; if nothing handles it, ActivityNotFoundException
     * falls back to the web page, whose own start is not guarded.
     */
    private fun openPlayStore(packageName: String) {
        val uri = "market://details?id=$packageName".toUri()
        val marketIntent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // opens it in a separate task.
        marketIntent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "http://play.google.com/store/apps/details?id=$packageName".toUri()
                )
            )
        }
    }

    private fun showRateDialog() {
        // Reusing the restored fragment avoids stacking a second dialog after recreation.
        if (rateFragment == null) {
            // After a rotation the fragment manager has already restored the shown dialog.
            rateFragment = supportFragmentManager.findFragmentByTag(RateFragment::class.java.simpleName) as? RateFragment
                ?: RateFragment.newInstance("com.lanbenix.backgrounderaser")
        }
        // A non-null tag means the fragment was already shown and added, so it is not shown twice.
        if (rateFragment?.tag == null) {
            try {
                rateFragment?.show(
                    supportFragmentManager,
                    RateFragment::class.java.simpleName
                )
            } catch (e: IllegalStateException) {
                // show throws IllegalStateException once state has been saved; the dialog is then
                // skipped and the stack trace logged.
                e.printStackTrace()
            }
        }
    }
}
