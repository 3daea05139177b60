/*
 * Base activity for screens that sell or check purchases. onCreate installs the subclass's content
 * view, creates a BillingActivityLifeCycle with this activity as its BillingCallback, and
 * registers it as a lifecycle observer through onRestore. Billing events come back through the
 * callback methods: onReset forwards to onBillingSetupSuccess and onError to onBillingError.
 * Queries, prices, purchase flows and LiveData streams delegate to billingLifeCycle, while the
 * purchase checks read the BillingCache singleton instead. billingLifeCycle is set only inside
 * onCreate, so every method that uses it has to run after that.
 */
package com.lanbenix.backgrounderaser.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import io.reactivex.rxjava3.core.Single;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.lanbenix.billing.BillingCache;
import com.lanbenix.billing.billing.BillingActivityLifeCycle;
import com.lanbenix.billing.billing.BillingCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BaseBillingActivity extends BaseActivity implements BillingCallback {
    /**
     * Null until onCreate builds it; each delegating method dereferences it without a check.
     */
    public BillingActivityLifeCycle billingLifeCycle;
    /**
     * Product ids used with BillingCache.hasPurchase and in the sku lists returned below.
     */
    public static final String REMOVE_ADS_PRODUCT_ID = "remove_ads2";
    public static final String PRO_MONTHLY_PRODUCT_ID = "pro_monthly";
    public static final String PRO_YEARLY_PRODUCT_ID = "pro_yearly";

    /**
     * May return null, in which case onCreate leaves the content view unset.
     */
    public abstract View createContentView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        }

        // Built after super.onCreate and the content view; the callback is set before onRestore
        // adds the observer.
        billingLifeCycle = new BillingActivityLifeCycle(this, getApplication());
        billingLifeCycle.setCallback(this);
        onRestore();
    }

    public boolean isBillingSetupDone() {
        return billingLifeCycle.isSetupDone();
    }

    @Override
    public void onRestore() {
        // Called from onCreate, after which billingLifeCycle follows this activity's lifecycle
        // events.
        getLifecycle().addObserver(billingLifeCycle);
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onReset() {
        // A reset is handled the same as a completed setup.
        onBillingSetupSuccess();
    }

    /**
     * Called when billing is set up and the purchases were verified, so hasAnyProPurchase holds.
     */
    public abstract void onBillingSetupSuccess();

    /**
     * Does nothing by default; subclasses override it to react to errors passed through onError.
     */
    public void onBillingError(int code, @NonNull String message) {
    }

    @NonNull
    @Override
    public List<String> getSkus() {
        // Lists only the remove-ads product, while getPurchasedSkus lists only the two
        // subscriptions.
        return Collections.singletonList(REMOVE_ADS_PRODUCT_ID);
    }

    @SuppressLint("AutoDispose")
    public void consumeAllProducts() {
        // Consumption runs on the io scheduler and the toasts on the main thread: one when the
        // subscription starts, then one on completion or error.
        billingLifeCycle.consumeAll()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.CompletableObserver() {
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                        Toast.makeText(BaseBillingActivity.this, "Consuming...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        Toast.makeText(BaseBillingActivity.this, "Consume all product Complete." , Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(BaseBillingActivity.this, "Consume Error Occur" , Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Returns the days of the free trial period for a subscription.
     *
     * @param skuDetails The product id of the subscription.
     * @return The days of the free trial period, or 0 if the subscription has no free trial.
     */
    public int getFreeTrialDays(String skuDetails) {
        // An unknown product id gives null here, and the method returns 0.
        ProductDetails skuDetails1 = BillingCache.getInstance().getProductDetail(skuDetails);
        if (skuDetails1 != null) {
            String freeTrialPeriod = billingLifeCycle.getFreeTrialPeriod(skuDetails1);
            new StringBuilder().append("getFreeTrialDays: ").append(freeTrialPeriod);
            // A null or empty period string returns 0 without parsing.
            if (!TextUtils.isEmpty(freeTrialPeriod)) {
                // Both branches parse an ISO-8601 period and return only its days field. P7D gives
                // 7, P1W gives 7 because weeks fold into days, P1M gives 0, and text that does not
                // parse throws. Below API 26 the threetenbp backport does the parsing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    java.time.Period period = java.time.Period.parse(freeTrialPeriod);
                    return period.getDays();
                } else {
                    org.threeten.bp.Period period = org.threeten.bp.Period.parse(freeTrialPeriod);
                    return period.getDays();
                }
            }
        }
        return 0;
    }

    public LiveData<List<Purchase>> getPurchasesLiveData() {
        return billingLifeCycle.getPurchases();
    }

    public LiveData<Map<String, ProductDetails>> getProductMapLiveData() {
        return billingLifeCycle.getProductMap();
    }

    public String getPriceText(ProductDetails skuDetails) {
        // A null product yields the text Unavailable rather than throwing.
        if (skuDetails == null) {
            return "Unavailable";
        }

        // For "inapp" the text is the one-time offer's formatted price, and no offer yields "Unavailable".
        // Any other value is priced through billingLifeCycle.
        if (skuDetails.getProductType().equals("inapp")) {
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = skuDetails.getOneTimePurchaseOfferDetails();
            if (offerDetails != null) {
                return offerDetails.getFormattedPrice();
            } else {
                return "Unavailable";
            }
        } else {
            return billingLifeCycle.getPrice(skuDetails);
        }
    }

    public Single<ProductDetails> getPurchaseItemSingle(String productId, String skuType) {
        return billingLifeCycle.querySkuDetails(productId, skuType);
    }

    public Single<List<ProductDetails>> getSubscriptionDetails(List<String> subscriptionIds, String subscriptionType) {
        return billingLifeCycle.querySubscriptionDetails(subscriptionIds, subscriptionType);
    }

    public LiveData<List<Purchase>> getPurchaseHistoryLiveData() {
        return billingLifeCycle.getPurchaseHistory();
    }

    /**
     * Returns true if the user has purchased the Remove Ads product.
     *
     * @return True if the user has purchased the Remove Ads product, false otherwise.
     */
    public boolean isRemoveAdsPurchased() {
        return BillingCache.getInstance().hasPurchase(REMOVE_ADS_PRODUCT_ID);
    }

    @Override
    public void onPurchasesUpdated(@NonNull List<? extends Purchase> purchases) {
        // no-op
    }


    @Override
    public void onError(int  responseCode, @NonNull String message) {
        // Routes BillingCallback errors to onBillingError, the hook that subclasses override.
        onBillingError(responseCode, message);
    }

    public boolean isProductPurchased(String productId) {
        // Accepts any product id, including ones outside the constants above.
        return BillingCache.getInstance().hasPurchase(productId);
    }

    /**
     * Returns true if the user has any of the pro subscriptions or the Remove Ads product.
     *
     * @return True if the user has any of the pro subscriptions or the Remove Ads product, false otherwise.
     */
    public boolean hasAnyProPurchase() {
        return (BillingCache.getInstance().hasPurchase(PRO_MONTHLY_PRODUCT_ID)
                || BillingCache.getInstance().hasPurchase(PRO_YEARLY_PRODUCT_ID)
                || BillingCache.getInstance().hasPurchase(REMOVE_ADS_PRODUCT_ID));
    }

    public boolean isBillingConnected() {
        return billingLifeCycle.isConnected();
    }

    public void launchPurchaseFlow(ProductDetails skuDetails, BillingActivityLifeCycle.PurchaseCallback callback) {
        billingLifeCycle.launchPurchaseFlow(skuDetails, callback);
    }

    public void refreshPurchases() {
        billingLifeCycle.refreshPurchases();
    }

    @NonNull
    @Override
    public List<String> getPurchasedSkus() {
        // Returns only the monthly and yearly subscription ids; the remove-ads id is in getSkus
        // instead.
        return Arrays.asList(PRO_MONTHLY_PRODUCT_ID, PRO_YEARLY_PRODUCT_ID);
    }
}
