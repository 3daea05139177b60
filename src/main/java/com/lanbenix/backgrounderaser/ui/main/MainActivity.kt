/*
 * Sets up the home screen in onCreate and routes requests from the body fragment. The fragment and
 * MainViewModel talk through two LiveData events that the activity observes: the add-photo event
 * opens the image picker, whose first result goes to EraseActivity, and the album event opens
 * AlbumActivity. Once billing is set up, the purchase state goes to AdsRemoteProvider and product
 * details start being observed.
 */
package com.lanbenix.backgrounderaser.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import ads.AdsRemoteProvider
import app.dialog.ExitDialog
import app.ui.binding.ActivityMainBinding
import app.ui.binding.NavHeaderMainBinding
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.registerImagePicker
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.base.BaseBillingActivity
import com.lanbenix.backgrounderaser.base.BaseFragment
import com.lanbenix.backgrounderaser.extension.addFragment
import com.lanbenix.backgrounderaser.ui.erase.EraseActivity
import com.lanbenix.backgrounderaser.ui.purchase.PurchaseActivity
import com.lanbenix.billing.billing.FunctionObserver

/**
 * The home screen: a toolbar with the drawer menu, a body chosen by R.integer.home_body and the
 * native ad view.
 */
class MainActivity : BaseBillingActivity() {

    lateinit var binding: ActivityMainBinding

    lateinit var vm: MainViewModel

    /** The picked picture opens the editor. */
    private val imagePicker = registerImagePicker { images ->
        images.firstOrNull()?.let { startActivity(Intent(this, EraseActivity::class.java).setData(it.uri)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set here first, because every listener below and the back callback read their
        // views through it.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A ViewModelProvider keyed to this activity returns the same MainViewModel across
        // configuration changes.
        vm = ViewModelProvider(this)[MainViewModel::class.java]

        addFragment(R.id.fr_main, createBody(resources.getInteger(R.integer.home_body)))

        // The drawer header is a separate view, so its binding is bound to header 0 of the
        // navigation view rather than inflated.
        val header = NavHeaderMainBinding.bind(binding.navView.getHeaderView(0))
        binding.imgMenu.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        header.navBack.setOnClickListener { binding.drawerLayout.closeDrawer(GravityCompat.START) }
        binding.btnPro.setOnClickListener { startActivity(Intent(this, PurchaseActivity::class.java)) }

        // Each event is observed with this activity as lifecycle owner, so it is delivered only
        // while the activity is at least started.
        vm.getAddPhotoEvent().observe(this, LambdaObserver { imagePicker.launch(ImagePickerConfig(ConfigureImagePicker)) })
        vm.getAlbumEvent().observe(this, LambdaObserver { startActivity(Intent(this, com.lanbenix.backgrounderaser.ui.album.AlbumActivity::class.java)) })
        HomeAds(this, binding.nativeView).start()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first closes an open drawer; only when the drawer is closed does it offer
                // to exit through ExitDialog.
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    ExitDialog.create(this@MainActivity)
                        .setOnOk(FinishOnBackPressed(this@MainActivity))
                        .show()
                }
            }
        })
    }

    /** The layout is set in onCreate. */
    override fun createContentView(): View? = null

    /** Billing is set up and the purchases read: sets the pro state and keeps the product prices. */
    override fun onBillingSetupSuccess() {
        AdsRemoteProvider.getInstance(this).isEnable(hasAnyProPurchase())
        @Suppress("UNCHECKED_CAST")
        productMapLiveData.observe(this, FunctionObserver(SkuDetailsHandler as (Any?) -> Unit))
    }

    /**
     * Maps the resource value to a body: 1 to 3 use newInstance, 4 uses createInstance, and any
     * other value, for example 0 or 7, falls back to FragmentMainDefault.
     */
    private fun createBody(body: Int): BaseFragment = when (body) {
        1 -> FragmentMain1.newInstance()
        2 -> FragmentMain2.newInstance()
        3 -> FragmentMain3.newInstance()
        4 -> FragmentMain4.createInstance()
        else -> FragmentMainDefault.createInstance()
    }
}
