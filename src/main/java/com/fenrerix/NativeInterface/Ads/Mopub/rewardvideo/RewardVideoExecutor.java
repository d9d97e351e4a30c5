/*
 * Drives MoPub rewarded videos for one ad unit through the static MoPubRewardedVideos API instead
 * of an ad object, so readiness is asked of MoPub by unit ID on each call. The constructor
 * registers a RewardVideoListener built with this executor as the rewarded video listener. loadAd
 * and showAd post their MoPub calls to the activity's UI thread, while loadAdNoneRunOnUIThread
 * makes them on the current thread. Each load request is also logged to GameAnalytics.
 */
package com.fenrerix.NativeInterface.Ads.Mopub.rewardvideo;

import android.app.Activity;

import com.fenrerix.NativeInterface.Ads.Mopub.MopubAds;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import org.cocos2dx.lib.Cocos2dxActivity;

public class RewardVideoExecutor {

    private Cocos2dxActivity mActivity;
    private MoPubRewardedVideoListener mListener;
    /**
     * Set by both load methods and never cleared in this class, so it stays true until outside
     * code resets it, and loads are skipped meanwhile.
     */
    public boolean isLoading = false;
    /**
     * Used only as the analytics label; the MoPub calls look the ID up from MopubAds each time.
     */
    private String adUnitID = "";
    public RewardVideoExecutor(Activity activity) {
        mActivity = (Cocos2dxActivity) activity;
        mListener = new RewardVideoListener(this);
        MoPubRewardedVideos.setRewardedVideoListener(mListener);
        adUnitID = MopubAds.getMopubRewardedVideoAdUnitID();
    }


    public Cocos2dxActivity getActivity()
    {
        return mActivity;
    }

    public boolean isReady()
    {
        return MoPubRewardedVideos.hasRewardedVideo(MopubAds.getMopubRewardedVideoAdUnitID());
    }

    public void loadAd()
    {
        // Skips when a request is pending or a video is already held for the unit, so a cached
        // video is not requested again.
        if(!isLoading && !isReady()) {
            isLoading = true;

            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    GameAnalytics.addAdEvent(GAAdAction.Request,GAAdType.RewardedVideo,"Mopub",adUnitID);
                    MoPubRewardedVideos.loadRewardedVideo(MopubAds.getMopubRewardedVideoAdUnitID());
                }
            });
        }
    }

    public void loadAdNoneRunOnUIThread()
    {
        if(!isLoading && !isReady()) {
            isLoading = true;
            GameAnalytics.addAdEvent(GAAdAction.Request,GAAdType.RewardedVideo,"Mopub",adUnitID);
            MoPubRewardedVideos.loadRewardedVideo(MopubAds.getMopubRewardedVideoAdUnitID());
        }
    }

    public void showAd()
    {
        // Readiness is checked on the calling thread before posting; only the show call itself
        // runs on the UI thread.
        if(isReady()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    MoPubRewardedVideos.showRewardedVideo(MopubAds.getMopubRewardedVideoAdUnitID());
                }
            });
        }


    }
}
