/*
 * Answers whether the user owns the ad-removal product or the premium offline product by asking a
 * billing processor that the constructor builds and starts. Both checks also accept
 * "purchase_both", so owning that one product counts toward each answer.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;

public class AdPurchaseChecker implements BillingProcessor.IBillingHandler {

    /**
     * Created once for each instance and queried on every check, so each answer reflects the
     * purchase state the processor holds at the moment of the call.
     */
    private BillingProcessor billingProcessor;
    private Context context;

    public AdPurchaseChecker(Context context) {
        this.context = context;
        // The key is read from R.string.billing_key. initialize() runs once, at construction.
        billingProcessor = new BillingProcessor(context,
                context.getString(R.string.billing_key), this);
        billingProcessor.initialize();
    }

    /**
     * True only when isPurchased returns false for both "remove_ads" and "purchase_both".
     */
    public boolean isNotAdPurchased() {
        boolean isRemoveAds = false;

        // Example: owning only "purchase_offline" makes both lookups false, so this returns true.
        if (!billingProcessor.isPurchased("remove_ads") && !billingProcessor.isPurchased("purchase_both")) {
            isRemoveAds = true;

        }

        return isRemoveAds;

    }

    /**
     * True when isPurchased passes for either "purchase_offline" or "purchase_both".
     */
    public boolean isPremiumModulePurchased() {
        boolean isOfflinePurchase = false;

        // Example: owning only "remove_ads" fails both lookups and returns false. Owning
        // "purchase_both" returns true here and false from isNotAdPurchased.
        if (billingProcessor.isPurchased("purchase_offline") || billingProcessor.isPurchased("purchase_both")) {
            isOfflinePurchase = true;

        }

        return isOfflinePurchase;

    }


    /**
     * The billing callbacks are empty, so initialization, purchases, restores and errors change no
     * state in this class.
     */
    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }
}
