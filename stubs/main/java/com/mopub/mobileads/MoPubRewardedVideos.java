package com.mopub.mobileads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the MoPub SDK's rewarded videos: ads are not served here. A load fills at once;
 * showing a filled video starts it, the viewer watches it to the end, which grants the reward
 * below, and closes it.
 */
public class MoPubRewardedVideos {

    /**
     * Every video here grants this same reward, whatever the ad unit, unlike MoPub, which grants
     * the reward set for the unit.
     */
    private static final MoPubReward REWARD = new MoPubReward("coins", 1);

    private static MoPubRewardedVideoListener sListener;
    private static final Set<String> sFilled = new HashSet<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        sListener = listener;
    }

    public static void loadRewardedVideo(String adUnitId) {
        sFilled.add(adUnitId);
        if (sListener != null) {
            sListener.onRewardedVideoLoadSuccess(adUnitId);
        }
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return sFilled.contains(adUnitId);
    }

    public static void showRewardedVideo(String adUnitId) {
        if (!sFilled.remove(adUnitId) || sListener == null) {
            return;
        }
        sListener.onRewardedVideoStarted(adUnitId);
        sListener.onRewardedVideoCompleted(adUnitId, REWARD);
        sListener.onRewardedVideoClosed(adUnitId);
    }
}
