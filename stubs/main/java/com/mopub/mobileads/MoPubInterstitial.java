package com.mopub.mobileads;

import android.app.Activity;

/**
 * Stand-in for the MoPub SDK's interstitial: ads are not served here. A load fills at once; showing
 * a filled ad shows it, uses it up, and the viewer closes it at once. A destroyed ad is not ready
 * and calls back no more.
 */
public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);
        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
        void onInterstitialShown(MoPubInterstitial interstitial);
        void onInterstitialClicked(MoPubInterstitial interstitial);
        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private InterstitialAdListener mListener;
    private boolean mReady;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void load() {
        // Every load fills here, so onInterstitialFailed is never called; MoPub can fail a
        // request, for example with NO_FILL.
        mReady = true;
        if (mListener != null) {
            mListener.onInterstitialLoaded(this);
        }
    }

    public boolean isReady() {
        return mReady;
    }

    public void destroy() {
        mListener = null;
        mReady = false;
    }

    public void show() {
        if (mReady) {
            mReady = false;
            if (mListener != null) {
                mListener.onInterstitialShown(this);
                mListener.onInterstitialDismissed(this);
            }
        }
    }
}
