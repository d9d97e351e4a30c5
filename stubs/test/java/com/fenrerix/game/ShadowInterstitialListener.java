package com.fenrerix.game;

import com.fenrerix.NativeInterface.Ads.Mopub.interstitial.InterstitialListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The game's native side of InterstitialListener (see NativeGame).
 */
@Implements(InterstitialListener.class)
public class ShadowInterstitialListener {

    /**
     * Robolectric runs these bodies in place of InterstitialListener's own, so each one only
     * records its call and arguments in NativeGame.calls.
     */
    @Implementation
    protected static void nativeOnInterstitialClicked() {
        NativeGame.record("nativeOnInterstitialClicked");
    }

    @Implementation
    protected static void nativeOnInterstitialDismissed() {
        NativeGame.record("nativeOnInterstitialDismissed");
    }

    @Implementation
    protected static void nativeOnInterstitialFailed(int errorCode, String errorMsg) {
        NativeGame.record("nativeOnInterstitialFailed", errorCode, errorMsg);
    }

    @Implementation
    protected static void nativeOnInterstitialLoaded() {
        NativeGame.record("nativeOnInterstitialLoaded");
    }

    @Implementation
    protected static void nativeOnInterstitialShown() {
        NativeGame.record("nativeOnInterstitialShown");
    }
}
