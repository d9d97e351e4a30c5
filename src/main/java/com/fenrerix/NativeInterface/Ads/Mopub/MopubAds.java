/*
 * Keeps the ad unit ids and the two ad executors as static state. The executor getters return null
 * until the activity's onCreate has called doOnCreate, so ads can't be used before then.
 */
package com.fenrerix.NativeInterface.Ads.Mopub;

import android.app.Activity;

import com.fenrerix.NativeInterface.Ads.Mopub.interstitial.InterstitialExecutor;
import com.fenrerix.NativeInterface.Ads.Mopub.rewardvideo.RewardVideoExecutor;

/**
 * Static helper. doOnCreate creates the interstitial and rewarded video executors, which read
 * the game's ad unit ids from here.
 */
public class MopubAds {

    // MoPub's sample ad units, which always fill; the game's own units replace them for release.
    private static final String INTERSTITIAL_AD_UNIT_ID = "24534e1901884e398f1253216226017e";
    private static final String REWARDED_VIDEO_AD_UNIT_ID = "920b6145fb1546cf8b5cf2ac34638bb7";

    /**
     * Set only by doOnCreate.
     */
    private static InterstitialExecutor mInterstitialExecutor;
    private static RewardVideoExecutor mRewardVideoExecutor;

    /**
     * A second call, as when the activity is recreated, replaces both executors with new ones
     * bound to the new activity.
     */
    public static void doOnCreate(Activity activity) {
        mInterstitialExecutor = new InterstitialExecutor(activity);
        mRewardVideoExecutor = new RewardVideoExecutor(activity);
    }

    public static String getInterstitialAdUnitID() {
        return INTERSTITIAL_AD_UNIT_ID;
    }

    public static String getMopubRewardedVideoAdUnitID() {
        return REWARDED_VIDEO_AD_UNIT_ID;
    }

    public static InterstitialExecutor getInterstitialExecutor() {
        return mInterstitialExecutor;
    }

    public static RewardVideoExecutor getRewardVideoExecutor() {
        return mRewardVideoExecutor;
    }
}
