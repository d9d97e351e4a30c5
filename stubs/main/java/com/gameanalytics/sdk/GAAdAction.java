package com.gameanalytics.sdk;

/**
 * Stand-in for the GameAnalytics SDK's ad actions.
 */
public enum GAAdAction {
    Clicked, Show, FailedShow, RewardReceived, Request, Loaded
}
