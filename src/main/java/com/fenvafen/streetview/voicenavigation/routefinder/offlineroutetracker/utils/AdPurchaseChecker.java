package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import android.content.Context;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;

/**
 * Answers purchase questions by product id, and "purchase_both" counts toward both answers below.
 * The billing callbacks are left empty, so nothing reacts to purchases or errors here.
 */
public class AdPurchaseChecker implements i.b.a.a.a.c.c_2 {

    private i.b.a.a.a.c billingProcessor;
    private Context context;

    public AdPurchaseChecker(Context context) {
        this.context = context;
        // The key is read from R.string.billing_key. r() runs once, at construction.
        billingProcessor = new i.b.a.a.a.c(context,
                context.getString(R.string.billing_key), this);
        billingProcessor.r();
    }

    /**
     * True only when u returns false for both "remove_ads" and "purchase_both".
     */
    public boolean isNotAdPurchased() {
        boolean isRemoveAds = false;

        if (!billingProcessor.u("remove_ads") && !billingProcessor.u("purchase_both")) {
            isRemoveAds = true;

        }

        return isRemoveAds;

    }

    /**
     * True when u passes for either "purchase_offline" or "purchase_both".
     */
    public boolean isPremiumModulePurchased() {
        boolean isOfflinePurchase = false;

        if (billingProcessor.u("purchase_offline") || billingProcessor.u("purchase_both")) {
            isOfflinePurchase = true;

        }

        return isOfflinePurchase;

    }


    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onProductPurchased(String productId, i.b.a.a.a.g_2 details) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }
}
