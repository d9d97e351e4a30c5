package com.gameanalytics.sdk;

import android.util.Log;

/**
 * Stand-in for the GameAnalytics SDK: the analytics service is not here, so each ad event is
 * written to the log instead.
 */
public class GameAnalytics {
    private static final String TAG = "GameAnalytics";

    public static void addAdEvent(GAAdAction adAction, GAAdType adType, String adSdkName, String adPlacement) {
        Log.i(TAG, "ad event: " + adAction + " " + adType + " " + adSdkName + " " + adPlacement);
    }
}
