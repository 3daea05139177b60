/*
 * Shows the pro subscription screen. Once billing is ready, or at creation if a cached price map
 * exists, it shows either a congratulation panel for users who already hold a pro purchase or a
 * subscription panel with monthly and yearly options priced from ProductDetails. The two radio
 * buttons are kept mutually exclusive by their change listeners, and each listener restyles the
 * plan cards and updates the trial text. isLoading drives a progress bar that hides the purchase
 * controls until prices arrive. Buying launches the billing flow for the checked plan. Back
 * navigation opens MainActivity when the screen was started with the from-splash extra.
 */
package com.lanbenix.backgrounderaser.ui.purchase

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.lanbenix.adsmodule.AdsConstant
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.base.BaseBillingActivity
import com.lanbenix.backgrounderaser.ui.main.MainActivity
import com.lanbenix.backgrounderaser.ui.policy.PolicyActivity
import com.lanbenix.backgrounderaser.util.SkuDetailsCache
import com.lanbenix.billing.BillingCache
import com.lanbenix.billing.SingleLiveEvent
import com.lanbenix.billing.billing.BillingActivityLifeCycle
import com.bumptech.glide.Glide

import ads.AdsRemoteProvider
import app.ui.binding.ActivityPurchaseBinding

class PurchaseActivity : BaseBillingActivity() {

    /**
     * Lazy, so createContentView and onCreate share the same inflated layout instance.
     */
    private val binding by lazy { ActivityPurchaseBinding.inflate(layoutInflater) }
    /**
     * Set true in onCreate when no cached prices exist, and set false on billing success or error;
     * observeLoading turns it into visibility changes.
     */
    private val isLoading = SingleLiveEvent<Boolean>()

    override fun createContentView(): View = binding.root

    /**
     * Reached after billing connects. Only users without pro get the radio labels reset and an
     * observer on productMapLiveData, so showProductPrices runs when the product map is delivered.
     */
    override fun onBillingSetupSuccess() {
        isLoading.value = false

        val hasPro = hasAnyProPurchase()
        binding.clCongra.visibility = if (hasPro) View.VISIBLE else View.GONE
        binding.clSub.visibility = if (!hasPro) View.VISIBLE else View.GONE
        if (!hasPro) {
            binding.rdbMonthly.text = getString(R.string.buy_monthly)
            binding.rdbYearly.text = getString(R.string.buy_yearly)
            productMapLiveData.observe(this, ::showProductPrices)
        }

    }

    /**
     * Clears the spinner and then shows a non-cancelable dialog; its OK button leads to back
     * navigation, so the user leaves this screen.
     */
    override fun onBillingError(code: Int, message: String) {
        super.onBillingError(code, message)
        isLoading.value = false
        showPurchaseError()
    }

    /**
     * The OutOfMemoryError catch covers only the Glide loads, so the title sizing below still
     * runs. For example, a 720 px wide screen gets font_21, while a 1080 px or wider screen gets
     * font_24.
     */
    private fun setupImages() {
        // Load các ảnh bằng Glide
        try {
            Glide.with(this)
                .load(ContextCompat.getDrawable(this, R.drawable.ic_congratulation))
                .into(binding.imgCongrats)
            Glide.with(this).load(R.drawable.banner_pro).into(binding.imgPurchase)
            Glide.with(this).load(R.drawable.ic_pro).into(binding.imgCrown)
            Glide.with(this).load(R.drawable.off_icon).into(binding.img50Percent)
            Glide.with(this).load(R.drawable.ic_pro).into(binding.imgCrownCongra)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        val displayMetrics = resources.displayMetrics
        if (displayMetrics != null && displayMetrics.widthPixels < 1080) {
            binding.tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.font_21)
            )
        } else {
            binding.tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.font_24)
            )
        }
    }

    private fun setupClickListeners() {
        binding.imgClose.setOnClickListener(this::onBackButtonClicked)
        binding.btnPurchase.setOnClickListener(this::onBuyButtonClicked)
        binding.btnHome.setOnClickListener(this::onCloseButtonClicked)
        binding.rdbMonthly.setOnCheckedChangeListener(this::onMonthlyToggled)
        binding.rdbYearly.setOnCheckedChangeListener(this::onYearlyToggled)
        // The listener is registered above, so this fires onYearlyToggled, which makes yearly the
        // default plan and unchecks monthly.
        binding.rdbYearly.isChecked = true
        binding.tvPolicy.setOnClickListener { startActivity(Intent(this, PolicyActivity::class.java)) }
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Monthly is used only if its radio is checked; any other state buys yearly. A product missing
     * from BillingCache gives null, and purchase then returns without launching anything.
     */
    private fun onBuyButtonClicked(view: View) {
        val productDetailsNew =
            if (binding.rdbMonthly.isChecked) {
                BillingCache.getInstance().getProductDetail("pro_monthly")
            } else {
                BillingCache.getInstance().getProductDetail("pro_yearly")
            }

        purchase(productDetailsNew)

    }

    private fun onCloseButtonClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Unchecking the other radio makes its own listener run with isChecked false, which does
     * nothing, so there is no back-and-forth toggling.
     */
    private fun onMonthlyToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {

            updatePlanHighlight(false)
            val freeTrialDays = getFreeTrialDays("pro_monthly")
            updateFreeTrialUi(false, freeTrialDays)
            binding.rdbYearly.isChecked = false
        }
    }

    private fun onYearlyToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {

            updatePlanHighlight(true)
            val freeTrialDays = getFreeTrialDays("pro_yearly")
            updateFreeTrialUi(true, freeTrialDays)
            binding.rdbMonthly.isChecked = false
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the layout space reserved, so the panels swap without
     * shifting the surrounding views. With freeTrialDays of 7, the button shows free_trial
     * formatted with "7"; with 0 or less, it shows subscribe and hides tvThen.
     */
    private fun updateFreeTrialUi(isYearly: Boolean, freeTrialDays: Int) {
        // 2. Hiện/ẩn panel giá theo plan
        // Khi chọn yearly thì hiện giao diện yearly, ẩn monthly; ngược lại
        binding.btnMonthlyPurchase.visibility = if (isYearly) View.INVISIBLE else View.VISIBLE
        binding.llYearlyPurchase.visibility = if (isYearly) View.VISIBLE else View.INVISIBLE

        // 3. Text nút "Subscribe"/"Bắt đầu miễn phí"
        // Nếu có freeTrialDays thì nút là "Bắt đầu miễn phí", không thì là "Đăng ký"
        if (freeTrialDays > 0) {
            binding.tvPurchase.text = String.format(
                getString(R.string.free_trial),
                freeTrialDays.toString()
            )
            "onBillingSetupSuccess: $freeTrialDays"
        } else {
            binding.tvPurchase.text = getString(R.string.subscribe)
        }

        // 4. "Then ..." chỉ hiện nếu có free trial
        binding.tvThen.visibility = if (freeTrialDays > 0) View.VISIBLE else View.INVISIBLE

    }


    /**
     * Stops at the first missing or blank price and shows the error dialog. If the yearly price
     * fails, the monthly label has already been updated. The "then" line always quotes the yearly
     * price.
     */
    private fun showProductPrices(data: Map<String, ProductDetails>) {
        val skuDetailsMonth = data["pro_monthly"]
        if (skuDetailsMonth == null) {
            showPurchaseError()
            return
        }
        val formattedPriceMonth = getPriceText(skuDetailsMonth)
        if (formattedPriceMonth.isBlank()) {
            showPurchaseError()
            return
        }

        // --- Hiện giá cho gói tháng ---
        binding.rdbMonthly.text = getString(R.string.buy_monthly)
        binding.rdbMonthly.append(" ")
        binding.rdbMonthly.append(formattedPriceMonth)

        // --- Lấy giá cho gói năm ---
        val skuDetailsYear = data["pro_yearly"]
        if (skuDetailsYear == null) {
            showPurchaseError()
            return
        }

        val formattedPriceYear = getPriceText(skuDetailsYear)
        if (formattedPriceYear.isBlank()) {
            showPurchaseError()
            return
        }

        val planIsYear = true

        binding.rdbYearly.text = getString(R.string.buy_yearly)
        binding.rdbYearly.append(" ")
        binding.rdbYearly.append(formattedPriceYear)

        binding.tvThen.apply {
            text = getString(R.string.then)
            append(" ")
            append(formattedPriceYear)
            append("/ ")
            append(getString(R.string.year))
        }

        // Trial days follow whichever radio is currently checked, which is yearly by default from
        // setupClickListeners.
        val skuId = if (binding.rdbYearly.isChecked) "pro_yearly" else "pro_monthly"
        val freeTrialDays = getFreeTrialDays(skuId)

        updateFreeTrialUi(planIsYear, freeTrialDays)
        // Stores the map so a later onCreate can render prices at once instead of waiting for
        // billing.
        SkuDetailsCache.skuDetailsMap = data
    }


    /**
     * Listeners are set before the cache check, so the yearly radio is already checked when
     * showProductPrices reads its state. updatePlanHighlight(true) matches that default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupImages()
        setupClickListeners()
        observeLoading()
        updatePlanHighlight(true)

        // An empty cache means prices must wait for onBillingSetupSuccess, so the spinner stays up
        // until then.
        if (SkuDetailsCache.skuDetailsMap.isEmpty()) {
            isLoading.value = true
        } else {
            isLoading.value = false
            // set to View that contains purchase option
            val hasPro = hasAnyProPurchase()
            binding.clCongra.visibility = if (hasPro) View.VISIBLE else View.GONE
            binding.clSub.visibility = if (!hasPro) View.VISIBLE else View.GONE
            // With cached prices, the panel choice and prices are applied immediately. Each field
            // from the cached map is checked again, as on the billing path.
            showProductPrices(SkuDetailsCache.skuDetailsMap)
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // getBooleanExtra defaults to false, so only an explicit true routes to
                // MainActivity; every other case just finishes.
                if (intent.hasExtra(FROM_SPLASH_EXTRA) && intent.getBooleanExtra(
                        FROM_SPLASH_EXTRA,
                        false
                    )
                ) {
                    val mainIntent = Intent(this@PurchaseActivity, MainActivity::class.java)
                    startActivity(mainIntent)
                    finish()
                } else {
                    finish()
                }
            }

        })
    }


    /**
     * A null product is ignored silently. The error callback of the flow is empty, so failures in
     * the flow produce no UI here.
     */
    private fun purchase(productDetails: ProductDetails?) {
        if (productDetails == null) return

        launchPurchaseFlow(productDetails, object : BillingActivityLifeCycle.PurchaseCallback {
            override fun onError() {}

            // Success is judged by hasAnyProPurchase rather than the returned list. Only then are
            // ads flags updated, RESULT_OK set for the caller, and the congratulation panel shown.
            override fun onPurchasesUpdated(billingResult: BillingResult?, list: List<Purchase>?) {
                if (hasAnyProPurchase()) {
                    AdsConstant.adsEnabled = true
                    AdsRemoteProvider.getInstance(this@PurchaseActivity)
                        .isEnable(hasAnyProPurchase())

                    setResult(RESULT_OK)

                    // set to View that contains purchase option
                    binding.clCongra.visibility =
                        if (hasAnyProPurchase()) View.VISIBLE else View.GONE
                    binding.clSub.visibility = if (!hasAnyProPurchase()) View.VISIBLE else View.GONE
                }
            }
        })
    }

    /**
     * Purchase controls become INVISIBLE rather than GONE while loading, so the layout keeps its
     * size under the spinner.
     */
    private fun observeLoading() = isLoading.observe(this) { isLoading: Boolean ->
        binding.progressBar.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        binding.tvPurchase.visibility =
            if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.tvPermitTitle.visibility =
            if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.radioGroup.visibility =
            if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.tvPolicy.visibility =
            if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Not cancelable, so only OK dismisses it. OK goes through the back callback, which finishes
     * the activity or opens MainActivity.
     */
    private fun showPurchaseError() {
        AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            .setCancelable(false)
            .setTitle(R.string.purchase_error)
            .setMessage(R.string.purchase_error_note)
            .setPositiveButton(android.R.string.ok, this::onErrorDialogOk)
            .create()
            .show()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onErrorDialogOk(dialog: DialogInterface, which: Int) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The selected card gets bg_card_purchase and the other card gets none. The selected label is
     * bolded, while Typeface.create with NORMAL strips bold from the other label. Passing only the
     * style to setTypeface would not remove an existing bold face.
     */
    private fun updatePlanHighlight(isYearly: Boolean) {
        if (isYearly) {
            binding.lnCardYearly.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_card_purchase
                )
            )
            binding.lnCardMonthly.setBackground(null)
            binding.rdbYearly.setTypeface(binding.rdbYearly.getTypeface(), Typeface.BOLD)
            binding.rdbMonthly.setTypeface(
                Typeface.create(
                    binding.rdbMonthly.getTypeface(),
                    Typeface.NORMAL
                ), Typeface.NORMAL
            )

        } else {
            binding.lnCardYearly.setBackground(null)
            binding.lnCardMonthly.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_card_purchase
                )
            )
            binding.rdbYearly.setTypeface(
                Typeface.create(
                    binding.rdbYearly.getTypeface(),
                    Typeface.NORMAL
                ), Typeface.NORMAL
            )
            binding.rdbMonthly.setTypeface(binding.rdbMonthly.getTypeface(), Typeface.BOLD)
        }
    }

    companion object {
        /**
         * Intent extra key read by the back callback; the screen sends the user to MainActivity on
         * back only when it is true.
         */
        const val FROM_SPLASH_EXTRA = "from_splash"
    }
}
