/*
 * Keeps the activity and a FirebaseAnalytics instance in static fields, both set by doOnCreate.
 * The other methods pass event names, string parameters, scene names and a user ID on to that
 * instance. doOnCreate must run first, since any other method called before it dereferences a null
 * instance and throws NullPointerException.
 */
package com.fenrerix.NativeInterface.Analytics.Firebase;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import f.c.a.a;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAnalyticsHelper {

    private static Activity mActivity;
    private static FirebaseAnalytics mFirebaseAnalytics;

    public static void doOnCreate(Activity activity){
        a.a("FirebaseAnalyticsHelper", "########## FirebaseAnalyticsHelper doOnCreate() ############");

        mActivity = activity;
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Every value goes into the Bundle as a string. An empty map yields an empty Bundle, and a
     * null map throws at entrySet.
     */
    public static void reportEvent(String eventName, HashMap<String, String> eventData){
        Bundle bundle = new Bundle();

        for (Map.Entry<String, String> pair : eventData.entrySet()) {
            bundle.putString(pair.getKey(), pair.getValue());
        }

        mFirebaseAnalytics.a(eventName, bundle);
    }

    public static void setTrackScene(String sceneName){
        // Uses the activity stored by doOnCreate and passes null as the screen class override.
        mFirebaseAnalytics.setCurrentScreen(mActivity, sceneName, null);
    }

    public static void setUserId(String userId){
        mFirebaseAnalytics.a(userId);
    }

    public static void reportEvent(String eventName){
        // Unlike the map overload, this passes a null Bundle rather than an empty one.
        mFirebaseAnalytics.a(eventName, null);
    }
}
