/*
 * Keeps the activity and a Remote Config instance in static fields, set by doOnCreate. doOnCreate
 * also builds a settings object with the value 3600 and applies it to the instance. fectAndActive
 * passes the stored activity and the static completion listener to the object returned by the
 * instance's c(). getAll turns every parameter the instance returns into one JSON object string,
 * and setDefaultAsync hands a map of defaults to the instance. doOnCreate must be called before
 * the other methods, because each of them dereferences the stored instance.
 */
package com.fenrerix.NativeInterface.Analytics.Firebase;

import android.app.Activity;

import com.google.firebase.remoteconfig.g_2;
import com.google.firebase.remoteconfig.m;
import com.google.firebase.remoteconfig.n;

import f.c.a.a;
import f.d.b.d.g.d_2;
import f.d.b.d.g.i_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseRemoteConfigHelper {

    private static Activity mActivity;
    private static g_2 mFirebaseRemoteConfig;

    private static final String SOURCE = "SOURCE";

    public static void doOnCreate(Activity activity){
        a.a("FirebaseRemoteConfigHelper", "########## FirebaseRemoteConfigHelper doOnCreate() ############");

        mActivity = activity;

        // Get Remote Config instance.
        mFirebaseRemoteConfig = g_2.f();

        // Build the Remote Config settings and apply them.
        m.b remoteConfigSettings = new m.b();
        remoteConfigSettings.a(3600L);
        m settings = remoteConfigSettings.a();

        mFirebaseRemoteConfig.a(settings);

    }

    /**
     * Created during static initialisation, so it is already non-null whenever fectAndActive
     * passes it on.
     */
    private static d_2<Boolean> mFectCompleteListener = new d_2<Boolean>(){

        @Override
        public void onComplete(i_2<Boolean> task) {
            if(task.e()){
                boolean update = task.b();
            }

        }

    };

    public static void fectAndActive(){
        mFirebaseRemoteConfig.c().a(mActivity, mFectCompleteListener);
    }

    public static String getAll(){
        Map<String, n> remoteConfigParam = mFirebaseRemoteConfig.d();

        JSONObject jsonObject = new JSONObject();
        // Each map key appears at most once in the result, and an empty map gives the string {}.
        for (Map.Entry<String, n> entry : remoteConfigParam.entrySet()){
            // Try each value representation in turn until one can be stored.
            try {
                // The accessors are tried in the fixed order e, c, a, d, b. A later one runs only
                // when the put before it threw JSONException, and if all five throw, the key is
                // left out and the loop moves on.
                jsonObject.put(entry.getKey(), entry.getValue().e());
            } catch (JSONException  e) {
                // Each failure is printed but not rethrown, so one value that cannot be stored
                // never stops the rest of the map.
                e.printStackTrace();
                try {
                    jsonObject.put(entry.getKey(), entry.getValue().c());
                } catch (JSONException  e2) {
                    e2.printStackTrace();
                    try {
                        jsonObject.put(entry.getKey(), entry.getValue().a());
                    } catch (JSONException  e3) {
                        e3.printStackTrace();
                        try {
                            jsonObject.put(entry.getKey(), entry.getValue().d());
                        } catch (JSONException  e4) {
                            e4.printStackTrace();
                            try {
                                jsonObject.put(entry.getKey(), entry.getValue().b());
                            } catch (JSONException  e5) {
                                e5.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return jsonObject.toString();
    }

    public static void setDefaultAsync (HashMap<String, Object> defautParams){
        // An empty map is not passed on at all, and a null map throws NullPointerException here.
        if(!defautParams.isEmpty()) {
            mFirebaseRemoteConfig.a(defautParams);
        }
    }
}
