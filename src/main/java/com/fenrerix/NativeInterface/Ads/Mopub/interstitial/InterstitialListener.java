/*
 * Receives MoPub interstitial callbacks for one InterstitialExecutor, reports four of them to
 * GameAnalytics, and forwards each one to native code through the static native methods. Every
 * callback except dismissal clears the executor's isLoading flag, so a new load can start after a
 * load succeeds or fails, or after the ad is shown or clicked. Dismissal instead starts the next
 * load at once through loadAdNoGLThread. That load can proceed because onInterstitialShown has
 * already cleared the flag.
 */
package com.fenrerix.NativeInterface.Ads.Mopub.interstitial;

import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class InterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    private InterstitialExecutor executor;
    InterstitialListener(InterstitialExecutor executor)
    {
        this.executor = executor;
    }
    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
        GameAnalytics.addAdEvent(GAAdAction.Clicked,GAAdType.Interstitial,"Mopub",executor.getAdUnitID());
        nativeOnInterstitialClicked();
        executor.isLoading = false;
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        nativeOnInterstitialDismissed();
        // Reloads the same ad object rather than calling prepareAd, and does so on the callback's
        // thread.
        executor.loadAdNoGLThread();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
        GameAnalytics.addAdEvent(GAAdAction.FailedShow,GAAdType.Interstitial,"Mopub",executor.getAdUnitID());
        // Both the integer code and the string form of the MoPub error are handed to native code.
        nativeOnInterstitialFailed(moPubErrorCode.getIntCode(),moPubErrorCode.toString());
        executor.isLoading = false;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        GameAnalytics.addAdEvent(GAAdAction.Loaded,GAAdType.Interstitial,"Mopub",executor.getAdUnitID());
        nativeOnInterstitialLoaded();
        executor.isLoading = false;
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
        GameAnalytics.addAdEvent(GAAdAction.Show,GAAdType.Interstitial,"Mopub",executor.getAdUnitID());
        nativeOnInterstitialShown();
        executor.isLoading = false;
    }

    /**
     * The bodies come from a native library; calling any of these before that library is loaded
     * throws UnsatisfiedLinkError.
     */
    public static native void nativeOnInterstitialClicked();
    public static native void nativeOnInterstitialDismissed();
    public static native void nativeOnInterstitialFailed(int errorCode, String errorMsg);
    public static native void nativeOnInterstitialLoaded();
    public static native void nativeOnInterstitialShown();
}
