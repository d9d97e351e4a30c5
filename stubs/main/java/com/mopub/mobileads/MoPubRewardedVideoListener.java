package com.mopub.mobileads;

/**
 * Stand-in for the MoPub SDK's rewarded video listener: the events of one ad unit's videos.
 */
public interface MoPubRewardedVideoListener {
    void onRewardedVideoLoadSuccess(String adUnitId);
    void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode);
    void onRewardedVideoStarted(String adUnitId);
    void onRewardedVideoClicked(String adUnitId);
    void onRewardedVideoCompleted(String adUnitId, MoPubReward reward);
    void onRewardedVideoClosed(String adUnitId);
}
