package com.google.firebase.remoteconfig;

import f.d.b.d.g.i_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config, under the shortened names that the code calls. The Remote
 * Config server is not here: its side is the map that publish fills, empty unless a test or the
 * example publishes a value. Fetch and activate makes the server's values the active ones.
 */
public class g_2 {

    private static g_2 sInstance;
    private static final Map<String, String> sServerValues = new HashMap<>();

    private final Map<String, String> mDefaults = new HashMap<>();
    private Map<String, String> mActive = new HashMap<>();

    /** The server side: publishes a value for every app that fetches next. */
    public static void publish(String key, String value) {
        sServerValues.put(key, value);
    }

    /** The instance. */
    public static g_2 f() {
        if (sInstance == null) {
            sInstance = new g_2();
        }
        return sInstance;
    }

    /** Sets the settings: this replacement fetches on every call, whatever the interval. */
    public void a(m settings) {
    }

    /** Sets the defaults. */
    public void a(Map<String, Object> defaults) {
        mDefaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            mDefaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** Fetches and activates; the task's result is whether the active values changed. */
    public i_2<Boolean> c() {
        // Runs at once on the caller's thread and always succeeds, unlike Firebase, whose fetch
        // goes over the network and can fail or be throttled.
        Map<String, String> fetched = new HashMap<>(sServerValues);
        boolean changed = !fetched.equals(mActive);
        mActive = fetched;
        return new i_2<>(true, changed);
    }

    /** Every value by key: the defaults, with the active values over them. */
    public Map<String, n> d() {
        Map<String, String> values = new HashMap<>(mDefaults);
        values.putAll(mActive);
        Map<String, n> all = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            all.put(entry.getKey(), new n(entry.getValue()));
        }
        return all;
    }
}
