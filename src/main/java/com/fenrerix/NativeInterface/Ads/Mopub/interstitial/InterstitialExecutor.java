/*
 * Wraps one MoPub interstitial ad for a Cocos2d-x activity. The constructor builds the listener,
 * records the ad unit ID for analytics and calls prepareAd, which creates the ad object and
 * attaches that listener. loadAd and showAd post their work to the activity's UI thread, while
 * loadAdNoGLThread calls load on the current thread. The public isLoading flag is shared with
 * InterstitialListener, which clears it on its callbacks, so repeat load requests are ignored
 * until MoPub reports back.
 */
package com.fenrerix.NativeInterface.Ads.Mopub.interstitial;

import android.app.Activity;

import com.fenrerix.NativeInterface.Ads.Mopub.MopubAds;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.mopub.mobileads.MoPubInterstitial;

import org.cocos2dx.lib.Cocos2dxActivity;

public class InterstitialExecutor {
    private Cocos2dxActivity mActivity;
    private MoPubInterstitial interstitialAd = null;
    private InterstitialListener listener;
    /**
     * Set by both load methods and cleared by InterstitialListener; while true, neither load
     * method requests anything.
     */
    public boolean isLoading = false;
    /**
     * Used only as the analytics label; prepareAd asks MopubAds for the ID again instead of
     * reading this field.
     */
    private String adUnitID = "";
    public InterstitialExecutor(Activity activity) {
        mActivity = (Cocos2dxActivity) activity;
        // The listener must exist before prepareAd runs, because prepareAd attaches it to the new
        // ad.
        listener = new InterstitialListener(this);
        adUnitID = MopubAds.getInterstitialAdUnitID();
        prepareAd();
    }

    /**
     * Detaches the listener from the old ad and destroys it before dropping the reference.
     */
    public void destroy()
    {
        if(interstitialAd!=null)
        {
            interstitialAd.setInterstitialAdListener(null);
            interstitialAd.destroy();
            interstitialAd = null;
        }

    }

    public Cocos2dxActivity getActivity()
    {
        return mActivity;
    }

    public String getAdUnitID()
    {
        return adUnitID;
    }

    /**
     * Returns false when destroy has dropped the ad object, as well as when MoPub has nothing
     * loaded.
     */
    public boolean isReady()
    {
        return interstitialAd != null && interstitialAd.isReady();
    }
    public void loadAd()
    {
        // The flag is set before posting, so a second call made before the Runnable runs is
        // already rejected.
        if(!isLoading && interstitialAd!=null && mActivity!=null) {
            isLoading = true;
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    GameAnalytics.addAdEvent(GAAdAction.Request,GAAdType.Interstitial,"Mopub",adUnitID);
                    interstitialAd.load();
                }
            });
        }
    }
    /**
     * Applies the same checks as loadAd except the activity test.
     */
    public void loadAdNoGLThread()
    {
        if(!isLoading && interstitialAd!=null) {
            isLoading = true;
            GameAnalytics.addAdEvent(GAAdAction.Request,GAAdType.Interstitial,"Mopub",adUnitID);
            interstitialAd.load();
        }
    }

    public void prepareAd()
    {
        // Any previous ad is detached and destroyed before the new one is created.
        destroy();
        interstitialAd = new MoPubInterstitial(mActivity, MopubAds.getInterstitialAdUnitID());
        interstitialAd.setInterstitialAdListener(listener);
    }

    public void showAd()
    {
        mActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                // The ready check runs inside the Runnable on the UI thread, so an ad that is not
                // ready at that moment is simply not shown.
                if(interstitialAd.isReady())
                {
                    interstitialAd.show();
                }
            }
        });

    }
}
