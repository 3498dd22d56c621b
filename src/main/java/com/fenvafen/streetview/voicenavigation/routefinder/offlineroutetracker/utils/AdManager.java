/*
 * Keeps the app's ad settings and shared ad objects as static state, and every method here is
 * static. It places a Facebook banner into a container and preloads one shared Facebook
 * interstitial. A timer gate controls when interstitials may be shown. Click, impression and
 * counter values are written to Firebase Realtime Database under the "Offline Maps Ads" node and a
 * child named by a string resource. Each of these writes first needs haveGotSnapshot to be true
 * and then sets it false, so at most one write happens per snapshot until something sets the flag
 * true again.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;

import app.model.AppConfig;

public class AdManager {
    /**
     * Ad unit ids are read from string resources once, when the class is first initialised, and
     * are then kept as mutable public statics.
     */
    public static String appid_admob_inApp = MyApplication.getStr(R.string.appid_admob);
    public static String interstitial_admob_inApp = MyApplication.getStr(R.string.interstitial_admob);
    public static String banner_admob_inApp = MyApplication.getStr(R.string.banner_admob);
    public static String medium_admob_inApp = MyApplication.getStr(R.string.medium_admob);
    public static String native_admob_inApp = MyApplication.getStr(R.string.native_admob);
    public static String fb_banner_id_inApp_1 = MyApplication.getStr(R.string.fb_banner_id);
    public static String fb_medium_rect_inApp_1 = MyApplication.getStr(R.string.fb_medium_rect);
    public static String fb_interstitial_id_inApp_1 = MyApplication.getStr(R.string.fb_interstitial_id);
    public static String fb_native_id_inApp_1 = MyApplication.getStr(R.string.fb_native_ad);
    public static boolean shouldShowAdmob = false;

    /**
     * Local copies of the click and impression values. adClicked and adImpressed write only while
     * both are above zero, so either value being 0 stops both methods from writing.
     */
    public static double ad_impression_value_key_var;
    public static double ad_click_value_key_var;
    /**
     * Delay in milliseconds used by setHandlerForAd, and also stored in the record built by
     * addModelToFirebase.
     */
    public static double interstitialtime = 5000;
    public static float percentage;
    public static String mapbox_access_token = "YOUR_MAPBOX_ACCESS_TOKEN";
    public static String map_box_id_GPS_2 = "YOUR_MAPBOX_ACCESS_TOKEN_2";
    /**
     * Shared interstitial that both preload methods create and reuse. It stays non-null after a
     * failed load.
     */
    public static com.facebook.ads.InterstitialAd fbInterstitialAdOffline;
    public static InterstitialAd admobInterstitialAdOffline;
    /**
     * Gate that setHandlerForAd closes and then reopens after interstitialtime milliseconds.
     */
    public static boolean shouldGoForAds = true;
    /**
     * Cleared by every successful Firebase write in this class. Each write method returns without
     * effect while it is false.
     */
    public static boolean haveGotSnapshot = false;

    /**
     * Kept as a double and cycled between 1 and 2 by updateCounter.
     */
    public static double current_counter =1 ;

    /**
     * Built when the class is initialised, and used as the root for every database write in this
     * class.
     */
    private static DatabaseReference adsDatabaseReference = FirebaseDatabase.getInstance().getReference().child("Offline Maps Ads");
    /**
     * Mediation here always goes straight to the Facebook banner. mAdView is passed through only
     * so that it can be destroyed once the Facebook banner loads.
     */
    public static void loadBannerForMainMediation( final LinearLayout adContainer, AdView mAdView, com.facebook.ads.AdView fbAdView) {
        {
            loadFbBanner(adContainer,mAdView,fbAdView);

        }
    }

    /**
     * AdMob-first path. On success it swaps the AdMob view into the container and destroys the
     * Facebook view. On failure it destroys the AdMob view, starts a Facebook load and puts the
     * Facebook view into the container straight away, before that load has finished.
     */
    private static void loadAdMobBanner(final LinearLayout adContainer, AdView mAdView, com.facebook.ads.AdView fbAdView) {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e){
            e.printStackTrace();
        }

        // The listener is attached after loadAd has been called, so it is registered on the same
        // view the request was made with.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                try {
                    adContainer.removeAllViews();
                    adContainer.addView(mAdView);
                } catch (Exception e){
                    e.printStackTrace();
                }

                fbAdView.destroy();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mAdView.destroy();
                try {
                    fbAdView.loadAd();
                } catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    adContainer.removeAllViews();
                    adContainer.addView(fbAdView);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the Facebook banner. The container changes only on success. On error the Facebook view
     * is destroyed and the container keeps whatever it showed before.
     */
    public static void loadFbBanner(final LinearLayout adContainer, AdView mAdView, final com.facebook.ads.AdView fbAdView){
        Log.d("ADsLogger:","Banner Entered");
        try {
            // The try only catches exceptions thrown while building the config and starting the
            // load. The listener callbacks run later, outside this block.
            fbAdView.loadAd(
                    fbAdView.buildLoadAdConfig()
                            .withAdListener(new com.facebook.ads.AdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    fbAdView.destroy();
                                    Log.d("NewMyLogger:","Fb Banner: Failed: "+adError.getErrorMessage());
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    Log.d("NewMyLogger:","Fb Banner: Loaded");

                                    try {
                                        // Clearing the container first ensures it holds only the
                                        // banner, even when this runs again with the same
                                        // container.
                                        adContainer.removeAllViews();
                                        adContainer.addView(fbAdView);
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // This call sits outside the try, so mAdView must not be null
                                    // here.
                                    mAdView.destroy();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            })
                            .build());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs only while ads are not purchased. A new interstitial is created and loaded only when
     * the shared field is null. Once any instance exists, whether it loaded, is still loading or
     * failed, this method only logs. That leaves preReLoadAdsOffline as the way to replace a
     * failed instance.
     */
    public static void preLoadAdsOffline(final Context context1){
        final AdPurchaseChecker adPurchaseChecker = new AdPurchaseChecker(context1);
        if (adPurchaseChecker.isNotAdPurchased()){

            Log.d("ConstantAdsLoadAds", "fb status  "+ fbInterstitialAdOffline);
            if (fbInterstitialAdOffline == null){
                fbInterstitialAdOffline = new com.facebook.ads.InterstitialAd(context1, fb_interstitial_id_inApp_1);
                try {
                    // The listener only logs. Nothing is shown here, so the loaded ad waits in
                    // fbInterstitialAdOffline for other code to display it.
                    fbInterstitialAdOffline.loadAd(
                            fbInterstitialAdOffline.buildLoadAdConfig()
                                    .withAdListener(
                                            new InterstitialAdExtendedListener() {
                                                @Override
                                                public void onAdLoaded(Ad ad) {
                                                    Log.d("ConstantAdsLoadAds", "fb loaded");

                                                }

                                                @Override
                                                public void onInterstitialDismissed(Ad ad) {

                                                }

                                                @Override
                                                public void onError(Ad ad, AdError adError) {
                                                    Log.d("ConstantAdsLoadAds", "fb error");
                                                    Log.d("ConstantAdsLoadAds", "fb error type" + adError.getErrorMessage());


                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {

                                                }

                                                @Override
                                                public void onLoggingImpression(Ad ad) {

                                                }

                                                @Override
                                                public void onInterstitialDisplayed(Ad ad) {

                                                }

                                                @Override
                                                public void onInterstitialActivityDestroyed() {

                                                }

                                                @Override
                                                public void onRewardedAdCompleted() {

                                                }

                                                @Override
                                                public void onRewardedAdServerSucceeded() {

                                                }

                                                @Override
                                                public void onRewardedAdServerFailed() {

                                                }

                                            }
                                    )
                                    .build());

                } catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                Log.d("ConstantAdsLoadAds", "fb AlReady loaded");
            }
        }
    }

    /**
     * This replaces the shared interstitial when it is null or not yet loaded. An instance still
     * loading is therefore destroyed, and a fresh load is started.
     */
    public static void preReLoadAdsOffline(final Context context1){
        final AdPurchaseChecker adPurchaseChecker = new AdPurchaseChecker(context1);
        if (adPurchaseChecker.isNotAdPurchased()){

            Log.d("ConstantAdsLoadAds", "Re admob status  "+ admobInterstitialAdOffline);
            Log.d("ConstantAdsLoadAds", "Re fb status  "+ fbInterstitialAdOffline);
            // Example: if the field holds an instance whose load failed, isAdLoaded() is false, so
            // it is destroyed and replaced. If the field holds a loaded instance, the else branch
            // only logs and keeps it.
            if (fbInterstitialAdOffline == null || !fbInterstitialAdOffline.isAdLoaded()){
                // The old instance is destroyed before the field is overwritten. The null check
                // covers the first call, when no instance exists yet.
                if (fbInterstitialAdOffline != null) fbInterstitialAdOffline.destroy();
                fbInterstitialAdOffline = new com.facebook.ads.InterstitialAd(context1, fb_interstitial_id_inApp_1);
                try {
                    fbInterstitialAdOffline.loadAd(
                            fbInterstitialAdOffline.buildLoadAdConfig()
                                    .withAdListener(
                                            new InterstitialAdExtendedListener() {
                                                @Override
                                                public void onAdLoaded(Ad ad) {
                                                    Log.d("ConstantAdsLoadAds", "Refb Reloaded");

                                                }

                                                @Override
                                                public void onInterstitialDismissed(Ad ad) {

                                                }

                                                @Override
                                                public void onError(Ad ad, AdError adError) {
                                                    Log.d("ConstantAdsLoadAds", "Refb ReError");


                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {

                                                }

                                                @Override
                                                public void onLoggingImpression(Ad ad) {

                                                }

                                                @Override
                                                public void onInterstitialDisplayed(Ad ad) {

                                                }

                                                @Override
                                                public void onInterstitialActivityDestroyed() {

                                                }

                                                @Override
                                                public void onRewardedAdCompleted() {

                                                }

                                                @Override
                                                public void onRewardedAdServerSucceeded() {

                                                }

                                                @Override
                                                public void onRewardedAdServerFailed() {

                                                }

                                            }
                                    )
                                    .build());

                } catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                Log.d("ConstantAdsLoadAds", "fb ReAlReady loaded");
            }
        }
    }

    /**
     * Closes the ad gate now and reopens it after interstitialtime milliseconds. The no-argument
     * Handler binds to the calling thread's Looper, so this must be called on a thread that has
     * one. Each call posts its own runnable, and none is cancelled. Example: calls at 0 ms and
     * 3000 ms with 5000 reopen the gate at 5000 ms, not 8000 ms.
     */
    public static void setHandlerForAd() {
        AdManager.shouldGoForAds = false;
        Log.d("shouldGoForAds", "ontimeStart: " + shouldGoForAds);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.shouldGoForAds = true;
                Log.d("shouldGoForAds", "ontimeCompleter: " + shouldGoForAds);
            }
        }, (long)interstitialtime);
    }

    /**
     * Counts one click. Example: with a snapshot present, clicks 4 and impressions 10, the local
     * value becomes 5 and 5 is written to ad_click_value. The Context is used only to resolve the
     * node name.
     */
    public static void adClicked(Context context){
        if (haveGotSnapshot){
            if (ad_impression_value_key_var > 0 && ad_click_value_key_var > 0){
                ad_click_value_key_var = ad_click_value_key_var + 1;
                Log.e("STATUSES", "adClicked: "+ad_click_value_key_var );
                // The flag is cleared before the write, so a second click before the next snapshot
                // is not counted.
                haveGotSnapshot = false;
                adsDatabaseReference.child(context.getString(R.string.firebse_node_name)).child("-LjyOclxa_CF2E5BGVDg").child("ad_click_value").setValue(ad_click_value_key_var);
                Log.e("PERCENTAGE", ""+ad_click_value_key_var);
            }
        }
    }

    /**
     * Mirrors adClicked for impressions. Example: impressions 10 and clicks 4 write 11 to
     * ad_impression_value, then further calls are ignored until haveGotSnapshot is true again.
     */
    public static void adImpressed(Context context){
        if (haveGotSnapshot){
            if (ad_impression_value_key_var > 0 && ad_click_value_key_var > 0){
                ad_impression_value_key_var = ad_impression_value_key_var + 1;
                Log.e("STATUSES", "adImpressed: "+ad_impression_value_key_var );
                haveGotSnapshot = false;
                adsDatabaseReference.child(context.getString(R.string.firebse_node_name)).child("-LjyOclxa_CF2E5BGVDg").child("ad_impression_value").setValue(ad_impression_value_key_var);
                Log.e("PERCENTAGE", ""+ad_impression_value_key_var);
            }
        }
    }

    /**
     * Builds an AppConfig from the string resources and the current static values, passing its
     * arguments by position. push() creates a child with a newly generated key, so each call adds
     * a separate record instead of overwriting an earlier one.
     */
    public static void addModelToFirebase(Context contxt) {

        AppConfig modelAds = new AppConfig(
                contxt.getString(R.string.appid_admob),
                    contxt.getString(R.string.banner_admob),
                    contxt.getString(R.string.medium_admob),
                    contxt.getString(R.string.interstitial_admob),
                    contxt.getString(R.string.fb_banner_id),
                    contxt.getString(R.string.fb_medium_rect),
                    contxt.getString(R.string.fb_interstitial_id),
                    mapbox_access_token,
                1 ,
                1 ,
                false,
                contxt.getString(R.string.native_admob),
                contxt.getString(R.string.fb_native_ad),
                interstitialtime,
                map_box_id_GPS_2,
                current_counter
        );
        adsDatabaseReference.child(contxt.getString(R.string.firebse_node_name)).push().setValue(modelAds);
    }


    /**
     * Moves the counter on by one step and saves it, only when a snapshot is present. Example: 1
     * becomes 2 and 2 becomes 1. Only the value 2 wraps, so any other value is simply incremented.
     */
    public static void updateCounter(Context context){
        if (AdManager.haveGotSnapshot){
            // The counter alternates between 1 and 2
            if (current_counter == 2){
                current_counter = 1;
            } else {
                current_counter = current_counter + 1;
            }
            Log.d("StreeViewGPSMyAppAds: ", " Counter Updated " + current_counter);
            haveGotSnapshot = false;
            // Unlike addModelToFirebase, this writes into a fixed child key, overwriting its
            // current_counter field.
            adsDatabaseReference.child(context.getString(R.string.firebse_node_name)).child("-LjyOclxa_CF2E5BGVDg").child("current_counter").setValue(current_counter);


        }
    }


}
