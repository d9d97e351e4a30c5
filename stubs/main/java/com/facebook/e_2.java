package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's callback manager, under the shortened names that the code calls:
 * it hands an activity result to the callback registered for its request code, OK as a success and
 * anything else as a cancel.
 */
public class e_2 {
    private static final String TAG = "CallbackManager";

    private final Map<Integer, h_2<com.facebook.share.c.a>> mCallbacks = new HashMap<>();

    /** The factory. */
    public static class a {
        public static e_2 a() {
            return new e_2();
        }
    }

    public void register(int requestCode, h_2<com.facebook.share.c.a> callback) {
        mCallbacks.put(requestCode, callback);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        h_2<com.facebook.share.c.a> callback = mCallbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            Log.i(TAG, "request " + requestCode + ": onSuccess");
            callback.onSuccess(new com.facebook.share.c.a());
        } else {
            Log.i(TAG, "request " + requestCode + ": onCancel");
            // Every result other than OK counts as a cancel here, and onError is never called,
            // while the Facebook SDK reports failures through onError.
            callback.onCancel();
        }
        return true;
    }
}
