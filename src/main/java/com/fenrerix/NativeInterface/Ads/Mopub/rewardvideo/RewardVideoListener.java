/*
 * Each callback records the event first and then tells the game. Load success, load failure, start
 * and click all end the executor's pending load. A close starts the next load, so one video stays
 * ready between showings. Completion only reports the reward and leaves isLoading alone.
 */
package com.fenrerix.NativeInterface.Ads.Mopub.rewardvideo;

import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubReward;
import com.mopub.mobileads.MoPubRewardedVideoListener;

/**
 * Forwards MoPub rewarded video events to GameAnalytics and the native handlers, and clears the
 * executor's isLoading so a new load can start.
 */
public class RewardVideoListener implements MoPubRewardedVideoListener {
    /**
     * The executor whose isLoading flag these callbacks clear, and whose next load a close starts.
     */
    private RewardVideoExecutor executor;
    /**
     * Package-private, so only classes in this package can build a listener.
     */
    RewardVideoListener(RewardVideoExecutor executor)
    {
        this.executor = executor;
    }
    @Override
    public void onRewardedVideoClicked(String adUnitId) {
        GameAnalytics.addAdEvent(GAAdAction.Clicked,GAAdType.RewardedVideo,"Mopub",adUnitId);
        nativeOnRewardedVideoClicked();
        executor.isLoading = false;
    }

    @Override
    public void onRewardedVideoClosed(String adUnitId) {
        // The game hears the dismissal before the next load begins, so native code sees Dismissed
        // ahead of the following Loaded, as AdsTest expects.
        nativeOnRewardedVideoDismissed();
        // The next video is requested directly, without runOnUiThread.
        executor.loadAdNoneRunOnUIThread();
    }

    @Override
    public void onRewardedVideoCompleted(String adUnitId, MoPubReward reward) {
        GameAnalytics.addAdEvent(GAAdAction.RewardReceived,GAAdType.RewardedVideo,"Mopub",adUnitId);
        // Completed arrives between Shown and Dismissed. The label and the int amount go to native
        // code as given, for example coins and 1 in AdsTest.
        nativeOnRewardedVideoCompleted(reward.getLabel(),reward.getAmount());
    }

    @Override
    public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode moPubErrorCode) {
        // A failed load is recorded with the FailedShow action.
        GameAnalytics.addAdEvent(GAAdAction.FailedShow,GAAdType.RewardedVideo,"Mopub",adUnitId);
        // The error's int code and its toString text are passed to native code as separate
        // arguments.
        nativeOnRewardedVideoFailed(moPubErrorCode.getIntCode(),moPubErrorCode.toString());
        // No retry starts here; the next loadAd call can request again because the flag is
        // cleared.
        executor.isLoading = false;
    }

    @Override
    public void onRewardedVideoLoadSuccess(String adUnitId) {
        GameAnalytics.addAdEvent(GAAdAction.Loaded,GAAdType.RewardedVideo,"Mopub",adUnitId);
        nativeOnRewardedVideoLoaded();
        executor.isLoading = false;
    }

    @Override
    public void onRewardedVideoStarted(String adUnitId) {
        // Show is logged when playback starts, not when the video loads.
        GameAnalytics.addAdEvent(GAAdAction.Show,GAAdType.RewardedVideo,"Mopub",adUnitId);
        nativeOnRewardedVideoShown();
        executor.isLoading = false;
    }

    /**
     * Implemented in the game's native library. Their JNI names depend on this package, class and
     * method names, so none of these can be renamed alone.
     */
    public static native void nativeOnRewardedVideoClicked();
    public static native void nativeOnRewardedVideoCompleted(String rewardLabel, int rewardAmount);
    public static native void nativeOnRewardedVideoDismissed();
    public static native void nativeOnRewardedVideoFailed(int errorCode, String errorMsg);
    public static native void nativeOnRewardedVideoLoaded();
    public static native void nativeOnRewardedVideoShown();
}
