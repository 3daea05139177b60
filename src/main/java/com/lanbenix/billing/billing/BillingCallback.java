package com.lanbenix.billing.billing;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Callbacks for the state of the billing connection and the purchases.
 */
public interface BillingCallback {
    void onError(int responseCode, @NotNull String debugMessage);

    /**
     * Must not return null; an empty list is allowed.
     */
    @NotNull
    List<String> getSkus();

    @NotNull
    List<String> getPurchasedSkus();

    /**
     * The list is never null, though it may be empty.
     */
    void onPurchasesUpdated(@NotNull List<? extends Purchase> purchases);

    void onRestore();

    void onConnected();

    void onReset();

    void onDisconnected();
}
