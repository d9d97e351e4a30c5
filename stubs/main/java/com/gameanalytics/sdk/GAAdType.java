package com.gameanalytics.sdk;

/**
 * Stand-in for the GameAnalytics SDK's ad types.
 */
public enum GAAdType {
    Interstitial, RewardedVideo
}
