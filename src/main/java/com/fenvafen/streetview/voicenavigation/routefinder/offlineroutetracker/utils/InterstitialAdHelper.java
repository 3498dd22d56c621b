/*
 * Shows a full-screen interstitial ad before a screen change. It tries the Facebook ad first and
 * the Google ad second, and moves on at once when neither is ready. Each public method takes the
 * same path: show an AdShowingDialog, wait DIALOG_AD_DURATION on a Handler, dismiss the dialog,
 * show the ad, and run the navigation step (start an intent, finish the activity, or both) only
 * from the ad's dismiss or close callback. The methods differ in that navigation step, in whether
 * AdManager.shouldGoForAds gates the ads, and in whether clicks are logged to Firebase Analytics
 * under a caller-given name.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.colordialog.AdShowingDialog;

public class InterstitialAdHelper {

    /**
     * Delay in milliseconds between showing the waiting dialog and showing the ad. With 1200, the
     * ad appears about 1.2 seconds after the call. The field is public and non-final, so a change
     * affects every later call from every method here.
     */
    public static long DIALOG_AD_DURATION = 1200;


    /**
     * Back press without a destination. The activity finishes after the ad closes, or at once when
     * no ad is ready. Both ad branches also require AdManager.shouldGoForAds to be true.
     */
    public static void mediationBackPressSimple(final Activity context, final InterstitialAd mInterstitialAd,
                                                final com.facebook.ads.InterstitialAd fbInterstitialAd) {

        // Built before the branch choice, although the no-ad branch never shows it.
        final AdShowingDialog adShowingDialog = new AdShowingDialog(context);


        // When both ads are ready, the Facebook ad is used. The Google ad is tried only when any
        // part of this check fails: null, not loaded, invalidated, or the flag is false.
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated() && AdManager.shouldGoForAds) {

            try {
                // A failure to show the dialog is printed and ignored, so the delayed ad step is
                // still scheduled.
                adShowingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The no-argument Handler binds to the calling thread's Looper. These methods must
            // therefore be called from a thread that has one, normally the main thread, and the
            // Runnable runs there after DIALOG_AD_DURATION.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The dialog is dismissed before the ad is shown. A failure to dismiss is
                        // printed, and the ad is still shown.
                        adShowingDialog.dismissIt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // An exception from show is printed, and the reload below still runs.
                        fbInterstitialAd.show(fbInterstitialAd.buildShowAdConfig().build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Loading again right after show attaches the listener below. The finish step
                    // lives only in its onInterstitialDismissed, so leaving the screen waits for
                    // that callback.
                    fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdExtendedListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            AdManager.setHandlerForAd();
                            AdManager.preReLoadAdsOffline(context);

                            // The activity finishes only here. onError in this listener is empty,
                            // so a reload error does not finish the activity.
                            context.finish();

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Clicks and impressions are reported to AdManager with the activity
                            // as context.
                            AdManager.adClicked(context);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            AdManager.adImpressed(context);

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

                        @Override
                        public void onInterstitialActivityDestroyed() {

                        }
                    }).build());
                }
            }, DIALOG_AD_DURATION);


        } else if (mInterstitialAd != null && mInterstitialAd.isLoaded() && AdManager.shouldGoForAds) {

            // Google branch: reached only when the Facebook check failed, this ad is loaded, and
            // shouldGoForAds is true.
            try {
                adShowingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        adShowingDialog.dismissIt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mInterstitialAd.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The listener is set after show is called. Navigation happens only in
                    // onAdClosed, so closing the ad is what finishes the activity.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            AdManager.setHandlerForAd();
                            AdManager.preReLoadAdsOffline(context);

                            context.finish();

                        }

                    });

                }
            }, DIALOG_AD_DURATION);


        } else {
            // No ad is ready or ads are turned off. Only the preload runs before finishing,
            // because setHandlerForAd is called only after a shown ad closes.
            AdManager.preReLoadAdsOffline(context);

            context.finish();
        }

    }


    /**
     * Forward navigation with a click label. After the ad closes, the intent is started and then
     * the activity finishes. A click on the ad logs value as a Firebase Analytics event. Both ad
     * branches require AdManager.shouldGoForAds.
     */
    public static void mediationBeforeClickWithSwipe(final Activity context, final InterstitialAd mInterstitialAd,
                                                     final com.facebook.ads.InterstitialAd fbInterstitialAd, final Intent intent,
                                                     final String value) {
        final AdShowingDialog adShowingDialog = new AdShowingDialog(context);

        // Same gate as in mediationBackPressSimple; only the steps after the ad differ.
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated() && AdManager.shouldGoForAds) {

            try {
                adShowingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        adShowingDialog.dismissIt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        fbInterstitialAd.show(fbInterstitialAd.buildShowAdConfig().build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdExtendedListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            AdManager.setHandlerForAd();
                            AdManager.preReLoadAdsOffline(context);

                            // startActivity comes before finish, so the next screen is requested
                            // while this activity is still running.
                            context.startActivity(intent);
                            context.finish();

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // A Facebook click both logs value to Firebase Analytics and reports
                            // to AdManager.
                            setAnalytics(context, value);
                            AdManager.adClicked(context);

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            AdManager.adImpressed(context);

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

                        @Override
                        public void onInterstitialActivityDestroyed() {

                        }
                    }).build());
                }
            }, DIALOG_AD_DURATION);


        } else if (mInterstitialAd != null && mInterstitialAd.isLoaded() && AdManager.shouldGoForAds) {

            try {
                adShowingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        adShowingDialog.dismissIt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mInterstitialAd.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();

                            // Only the analytics event is sent here; AdManager.adClicked is not
                            // called from this listener.
                            setAnalytics(context, value);

                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            AdManager.setHandlerForAd();
                            AdManager.preReLoadAdsOffline(context);

                            context.startActivity(intent);
                            context.finish();


                        }

                        // A load failure goes only to the superclass and does not trigger
                        // navigation.
                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);

                        }

                    });
                }
            }, DIALOG_AD_DURATION);


        } else {

            // Example: with fbInterstitialAd null and mInterstitialAd not yet loaded, the method
            // lands here and opens the intent at once, with no dialog.
            AdManager.preReLoadAdsOffline(context);

            context.startActivity(intent);
            context.finish();
        }

    }


    /**
     * Same steps as mediationBeforeClickWithSwipe, except that neither ad branch reads
     * AdManager.shouldGoForAds, so a ready ad is shown even when that flag is false. The
     * DIALOG_AD_DURATION delay before the ad still applies.
     */
    public static void mediationBeforeClickWithSwipeWithoutTimer(final Activity context, final InterstitialAd mInterstitialAd,
                                                                 final com.facebook.ads.InterstitialAd fbInterstitialAd, final Intent intent,
                                                                 final String value) {

        final AdShowingDialog adShowingDialog = new AdShowingDialog(context);

        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated()) {

            try {
                adShowingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        adShowingDialog.dismissIt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        fbInterstitialAd.show(fbInterstitialAd.buildShowAdConfig().build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdExtendedListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // These logs share the tag "ConstantAdsLoadAds" and mark the dismiss,
                            // error and load events of the Facebook reload.
                            Log.d("ConstantAdsLoadAds", "Showing Dismissed");

                            AdManager.setHandlerForAd();
                            AdManager.preReLoadAdsOffline(context);

                            context.startActivity(intent);
                            context.finish();

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // An error here is only logged; navigation still depends on
                            // onInterstitialDismissed.
                            Log.d("ConstantAdsLoadAds", "Showing Error");

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            Log.d("ConstantAdsLoadAds", "Showing Loaded");

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            setAnalytics(context, value);
                            AdManager.adClicked(context);

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            AdManager.adImpressed(context);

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

                        @Override
                        public void onInterstitialActivityDestroyed() {

                        }
                    }).build());
                }
            }, DIALOG_AD_DURATION);
        } else if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

            try {
                adShowingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        adShowingDialog.dismissIt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mInterstitialAd.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();

                            setAnalytics(context, value);

                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            // Closing the Google ad runs the same steps as the Facebook dismiss
                            // path: setHandlerForAd, the preload, startActivity, then finish.
                            AdManager.setHandlerForAd();
                            AdManager.preReLoadAdsOffline(context);

                            context.startActivity(intent);
                            context.finish();


                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);

                        }

                    });
                }
            }, DIALOG_AD_DURATION);


        } else {

            AdManager.preReLoadAdsOffline(context);

            context.startActivity(intent);
            context.finish();
        }

    }

    /**
     * Takes a plain Context rather than an Activity and never finishes anything. After the ad
     * closes, or at once if none is ready, it only starts the intent. If the context is not an
     * Activity, the Android platform requires the intent to carry FLAG_ACTIVITY_NEW_TASK for
     * startActivity to succeed.
     */
    public static void mediationForSimpleClickWithoutTimer(final Context context, final InterstitialAd mInterstitialAd,
                                                           final com.facebook.ads.InterstitialAd fbInterstitialAd,
                                                           final Intent intent) {

        final AdShowingDialog adShowingDialog = new AdShowingDialog(context);


        // As in the method above, only readiness decides; shouldGoForAds is not read.
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated()) {

            try {
                adShowingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        adShowingDialog.dismissIt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        fbInterstitialAd.show(fbInterstitialAd.buildShowAdConfig().build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdExtendedListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            AdManager.setHandlerForAd();
                            AdManager.preReLoadAdsOffline(context);

                            // Only the intent is started here; the calling screen is left as it
                            // is.
                            context.startActivity(intent);

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // This method has no click label, so a click is only reported to
                            // AdManager, with no analytics event.
                            AdManager.adClicked(context);

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            AdManager.adImpressed(context);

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

                        @Override
                        public void onInterstitialActivityDestroyed() {

                        }
                    }).build());
                }
            }, DIALOG_AD_DURATION);


        } else if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

            try {
                adShowingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        adShowingDialog.dismissIt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mInterstitialAd.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            AdManager.setHandlerForAd();
                            AdManager.preReLoadAdsOffline(context);

                            context.startActivity(intent);

                        }

                    });
                }
            }, DIALOG_AD_DURATION);


        } else {
            // Fallback path: the intent starts immediately after the preload.
            AdManager.preReLoadAdsOffline(context);

            context.startActivity(intent);

        }

    }

    /**
     * Back press that leads to a destination. After the ad closes, the intent starts and the
     * activity finishes. Both ad branches require shouldGoForAds, and no click is logged to
     * Firebase Analytics.
     */
    public static void mediationOnBackPressedWithSwipe(final Activity context, final InterstitialAd mInterstitialAd,
                                                       final com.facebook.ads.InterstitialAd fbInterstitialAd,
                                                       final Intent intent) {

        final AdShowingDialog adShowingDialog = new AdShowingDialog(context);


        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated() && AdManager.shouldGoForAds) {

            try {
                adShowingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        adShowingDialog.dismissIt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        fbInterstitialAd.show(fbInterstitialAd.buildShowAdConfig().build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdExtendedListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            AdManager.setHandlerForAd();
                            AdManager.preReLoadAdsOffline(context);

                            context.startActivity(intent);

                            context.finish();

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            AdManager.adClicked(context);

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            AdManager.adImpressed(context);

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

                        @Override
                        public void onInterstitialActivityDestroyed() {

                        }
                    }).build());
                }
            }, DIALOG_AD_DURATION);


        } else if (mInterstitialAd != null && mInterstitialAd.isLoaded() && AdManager.shouldGoForAds) {

            try {
                adShowingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        adShowingDialog.dismissIt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mInterstitialAd.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mInterstitialAd.setAdListener(new AdListener() {
                        // onAdClicked only calls super, so a Google ad click is not reported from
                        // this method.
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();

                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            AdManager.setHandlerForAd();
                            AdManager.preReLoadAdsOffline(context);

                            context.startActivity(intent);
                            context.finish();


                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);

                        }

                    });
                }
            }, DIALOG_AD_DURATION);


        } else {

            AdManager.preReLoadAdsOffline(context);

            context.startActivity(intent);
            context.finish();
        }

    }

    /**
     * Logs one Firebase Analytics event named clickName with an empty parameter Bundle. Any
     * exception from logEvent is printed and dropped, so an analytics failure does not interrupt
     * the ad click callback.
     */
    private static void setAnalytics(Context mContext, String clickName) {

        FirebaseAnalytics mFirebaseAnalytics;
        // In every call shown here the context is an Activity, passed through from the calling
        // mediation method.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

        Bundle bundle = new Bundle();
        try {
            mFirebaseAnalytics.logEvent(clickName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
