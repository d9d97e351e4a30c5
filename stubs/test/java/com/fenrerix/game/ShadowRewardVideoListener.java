package com.fenrerix.game;

import com.fenrerix.NativeInterface.Ads.Mopub.rewardvideo.RewardVideoListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The game's native side of RewardVideoListener (see NativeGame).
 */
@Implements(RewardVideoListener.class)
public class ShadowRewardVideoListener {

    /**
     * Robolectric runs these bodies in place of RewardVideoListener's own, so each one only
     * records its call and arguments in NativeGame.calls.
     */
    @Implementation
    protected static void nativeOnRewardedVideoClicked() {
        NativeGame.record("nativeOnRewardedVideoClicked");
    }

    @Implementation
    protected static void nativeOnRewardedVideoCompleted(String rewardLabel, int rewardAmount) {
        NativeGame.record("nativeOnRewardedVideoCompleted", rewardLabel, rewardAmount);
    }

    @Implementation
    protected static void nativeOnRewardedVideoDismissed() {
        NativeGame.record("nativeOnRewardedVideoDismissed");
    }

    @Implementation
    protected static void nativeOnRewardedVideoFailed(int errorCode, String errorMsg) {
        NativeGame.record("nativeOnRewardedVideoFailed", errorCode, errorMsg);
    }

    @Implementation
    protected static void nativeOnRewardedVideoLoaded() {
        NativeGame.record("nativeOnRewardedVideoLoaded");
    }

    @Implementation
    protected static void nativeOnRewardedVideoShown() {
        NativeGame.record("nativeOnRewardedVideoShown");
    }
}
