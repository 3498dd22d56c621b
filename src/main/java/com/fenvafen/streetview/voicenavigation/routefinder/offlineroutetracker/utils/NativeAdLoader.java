/*
 * Loads Facebook native ads and binds each loaded ad into one of three layouts placed inside a
 * container. Each load method creates a new NativeAd per call and requests it only while ads are
 * not purchased. When the ad arrives, it makes the container visible and calls the matching
 * inflate method. The fixed and large variants also hide a separate AdMob layout. The three
 * inflate methods run the same steps and differ only in the layout resource. Each layout must have
 * a NativeAdLayout root holding the adChoicesContainer, adIconView, tvAdTitle, mediaView,
 * tvAdBody, sponsored_label and btnCTA views.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader {


    /**
     * Unregisters any earlier binding of this ad first, so registering it again below does not
     * stack onto a previous layout. The layout is inflated without attaching it, then added by
     * hand after the container is cleared, so the container ends up holding only this ad.
     */
    public static void inflateFbNativeAdFixedLayout(Context context, NativeAd fbNativeAd, final LinearLayout layoutFbNativeAdContainer) {
        fbNativeAd.unregisterView();
        // The cast fails with a ClassCastException if the layout's root is not a NativeAdLayout.
        NativeAdLayout adLayout = (NativeAdLayout) LayoutInflater.from(context).inflate(R.layout.fb_custom_native_fixed_layout, layoutFbNativeAdContainer, false);
        layoutFbNativeAdContainer.removeAllViews();
        layoutFbNativeAdContainer.addView(adLayout);

        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.adChoicesContainer);
        AdOptionsView adOptionsView = new AdOptionsView(context, fbNativeAd, adLayout);
        // Index 0 puts the ad choices view before any children the container already has in the
        // layout.
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adLayout.findViewById(R.id.adIconView);
        TextView nativeAdTitle = adLayout.findViewById(R.id.tvAdTitle);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.mediaView);
        TextView nativeAdBody = adLayout.findViewById(R.id.tvAdBody);
        TextView sponsoredLabel = adLayout.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.btnCTA);


        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        if (fbNativeAd.hasCallToAction()) {
            nativeAdCallToAction.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when there is no call to action. Its text is still set below.
            nativeAdCallToAction.setVisibility(View.INVISIBLE);
        }
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are listed as clickable. The media and icon
        // views are passed separately as the ad's media and icon targets.
        fbNativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    /**
     * Same steps as inflateFbNativeAdFixedLayout, using the large layout resource.
     */
    public static void inflateFbNativeAdLargeLayout(Context context, NativeAd fbNativeAd, final LinearLayout layoutFbNativeAdContainer) {
        fbNativeAd.unregisterView();
        NativeAdLayout adLayout = (NativeAdLayout) LayoutInflater.from(context).inflate(R.layout.layout_item_ad_native_large, layoutFbNativeAdContainer, false);
        layoutFbNativeAdContainer.removeAllViews();
        layoutFbNativeAdContainer.addView(adLayout);

        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.adChoicesContainer);
        AdOptionsView adOptionsView = new AdOptionsView(context, fbNativeAd, adLayout);
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adLayout.findViewById(R.id.adIconView);
        TextView nativeAdTitle = adLayout.findViewById(R.id.tvAdTitle);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.mediaView);
        TextView nativeAdBody = adLayout.findViewById(R.id.tvAdBody);
        TextView sponsoredLabel = adLayout.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.btnCTA);


        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        if (fbNativeAd.hasCallToAction()) {
            nativeAdCallToAction.setVisibility(View.VISIBLE);
        } else {
            nativeAdCallToAction.setVisibility(View.INVISIBLE);
        }
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        fbNativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    /**
     * Same steps as inflateFbNativeAdFixedLayout, using the medium layout resource.
     */
    public static void inflateFbNativeAdMediumLayout(Context context, NativeAd fbNativeAd, final LinearLayout layoutFbNativeAdContainer) {
        fbNativeAd.unregisterView();
        NativeAdLayout adLayout = (NativeAdLayout) LayoutInflater.from(context).inflate(R.layout.layout_item_ad_native_medium, layoutFbNativeAdContainer, false);
        layoutFbNativeAdContainer.removeAllViews();
        layoutFbNativeAdContainer.addView(adLayout);

        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.adChoicesContainer);
        AdOptionsView adOptionsView = new AdOptionsView(context, fbNativeAd, adLayout);
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adLayout.findViewById(R.id.adIconView);
        TextView nativeAdTitle = adLayout.findViewById(R.id.tvAdTitle);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.mediaView);
        TextView nativeAdBody = adLayout.findViewById(R.id.tvAdBody);
        TextView sponsoredLabel = adLayout.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.btnCTA);


        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        if (fbNativeAd.hasCallToAction()) {
            nativeAdCallToAction.setVisibility(View.VISIBLE);
        } else {
            nativeAdCallToAction.setVisibility(View.INVISIBLE);
        }
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        fbNativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    /**
     * Requests one native ad and, when it loads, shows the container in place of the AdMob layout.
     * The NativeAd is final so the listener can pass this same instance to the inflate method.
     */
    public static void loadFbNativeFixedSize(final Activity context, final LinearLayout nativeAdContainer, FrameLayout frameLayout, final LinearLayout layoutAdmobNative) {
        final NativeAd fbNativeAdPriority = new NativeAd(context, AdManager.fb_native_id_inApp_1);

        final AdPurchaseChecker adPurchaseChecker = new AdPurchaseChecker(context);
        if (adPurchaseChecker.isNotAdPurchased()) {
            fbNativeAdPriority.loadAd(
                    fbNativeAdPriority.buildLoadAdConfig()
                            .withAdListener(new NativeAdListener() {

                                @Override
                                public void onMediaDownloaded(Ad ad) {

                                }

                                // Errors are ignored, so the container and the AdMob layout keep
                                // whatever visibility they already had.
                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // The container is shown and the AdMob layout hidden before
                                    // inflating, so the two are never both visible once the
                                    // Facebook ad arrives.
                                    nativeAdContainer.setVisibility(View.VISIBLE);
                                    layoutAdmobNative.setVisibility(View.GONE);
                                    inflateFbNativeAdFixedLayout(context, fbNativeAdPriority, nativeAdContainer);
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            })
                            .build());
        }

    }

    /**
     * Same flow as loadFbNativeFixedSize, but binds into the large layout.
     */
    public static void loadFbNativeLargeAd(final Activity context, final LinearLayout nativeAdContainer, FrameLayout frameLayout, final LinearLayout layoutAdmobNative) {
        final NativeAd fbNativeAdPriority = new NativeAd(context, AdManager.fb_native_id_inApp_1);

        final AdPurchaseChecker adPurchaseChecker = new AdPurchaseChecker(context);
        if (adPurchaseChecker.isNotAdPurchased()) {
            fbNativeAdPriority.loadAd(
                    fbNativeAdPriority.buildLoadAdConfig()
                            .withAdListener(new NativeAdListener() {

                                @Override
                                public void onMediaDownloaded(Ad ad) {

                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    nativeAdContainer.setVisibility(View.VISIBLE);
                                    layoutAdmobNative.setVisibility(View.GONE);
                                    inflateFbNativeAdLargeLayout(context, fbNativeAdPriority, nativeAdContainer);
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            })
                            .build());
        }

    }

    /**
     * Same flow with the medium layout. It never touches any AdMob layout, so only the container's
     * visibility changes.
     */
    public static void loadRvFbMediumNativeAd(final Activity context, final LinearLayout nativeAdContainer) {
        final NativeAd finalFbNativeAd = new NativeAd(context, AdManager.fb_native_id_inApp_1);

        final AdPurchaseChecker adPurchaseChecker = new AdPurchaseChecker(context);
        if (adPurchaseChecker.isNotAdPurchased()) {
            finalFbNativeAd.loadAd(
                    finalFbNativeAd.buildLoadAdConfig()
                            .withAdListener(new NativeAdListener() {

                                @Override
                                public void onMediaDownloaded(Ad ad) {

                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    nativeAdContainer.setVisibility(View.VISIBLE);
                                    inflateFbNativeAdMediumLayout(context, finalFbNativeAd, nativeAdContainer);

                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }
                            })
                            .build());
            // This runs right after the load request is issued, whether or not an ad later
            // arrives.
            Log.e("yexxxx", "Native_yes_Visible");
        }

    }


}
