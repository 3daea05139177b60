/*
 * Shows a policy page bundled with the app in a WebView, under a toolbar whose up arrow acts as
 * back.
 */
package com.lanbenix.backgrounderaser.ui.policy

import android.os.Bundle
import android.view.MenuItem
import com.lanbenix.backgrounderaser.base.BaseActivity
import app.ui.binding.ActivityPolicyBinding

class PolicyActivity : BaseActivity() {
    /**
     * Lazy, so inflation waits until first use in onCreate.
     */
    private val binding: ActivityPolicyBinding by lazy {
        ActivityPolicyBinding.inflate(layoutInflater)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        // The android_asset path reads the page from the app's assets, not the network.
        binding.webView.loadUrl("file:///android_asset/policy.html")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through the back dispatcher, so it behaves like the system back
            // key; super still runs afterwards.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
