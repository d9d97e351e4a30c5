package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics, under the shortened names that the code calls. The analytics
 * service is not here: each call is written to the log instead, an event with its parameters.
 */
public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics sInstance;

    public static FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    /** Logs an event, with its parameters when there are any. */
    public void a(String name, Bundle params) {
        StringBuilder text = new StringBuilder("event: ").append(name);
        if (params != null) {
            for (String key : params.keySet()) {
                text.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i(TAG, text.toString());
    }

    /** Sets the user id. */
    public void a(String id) {
        Log.i(TAG, "user id: " + id);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        // The class override is left out of the log, and nothing is recorded as the current
        // screen, unlike Firebase.
        Log.i(TAG, "screen: " + screenName + " in " + activity.getClass().getSimpleName());
    }
}
