/*
 * Calls the Firebase analytics and remote config helpers after an activity start and reads the
 * results back. Analytics results come from log lines tagged FirebaseAnalytics, and remote config
 * results from the JSON that getAll returns.
 */
package com.fenrerix.firoadventure.jungleboyadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrerix.NativeInterface.Analytics.Firebase.FirebaseAnalyticsHelper;
import com.fenrerix.NativeInterface.Analytics.Firebase.FirebaseRemoteConfigHelper;
import com.google.firebase.remoteconfig.g_2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {

    @Before
    public void startGame() {
        // Start-up log lines are cleared, so only the test's own analytics lines are counted.
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLog.clear();
    }

    @Test
    public void analyticsCallsReachFirebase() {
        HashMap<String, String> data = new HashMap<>();
        data.put("level", "3");
        data.put("hero", "firo");

        FirebaseAnalyticsHelper.reportEvent("level_up", data);
        FirebaseAnalyticsHelper.reportEvent("game_over");
        FirebaseAnalyticsHelper.setTrackScene("WorldMap");
        FirebaseAnalyticsHelper.setUserId("player-42");

        // Exactly one log line per call, in call order.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertEquals(4, logs.size());
        // HashMap order isn't fixed, so the parameters are checked with contains rather than by
        // full text.
        assertTrue(logs.get(0).msg.startsWith("event: level_up "));
        assertTrue(logs.get(0).msg.contains(" level=3"));
        assertTrue(logs.get(0).msg.contains(" hero=firo"));
        assertEquals("event: game_over", logs.get(1).msg);
        // The screen is recorded together with the activity's class name.
        assertEquals("screen: WorldMap in AppActivity", logs.get(2).msg);
        assertEquals("user id: player-42", logs.get(3).msg);
    }

    @Test
    public void defaultsComeBackFromGetAll() throws Exception {
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("shop_open", true);
        defaults.put("lives", 3);
        // The defaults are read back at once, straight after this call.
        FirebaseRemoteConfigHelper.setDefaultAsync(defaults);

        JSONObject all = new JSONObject(FirebaseRemoteConfigHelper.getAll());
        // getAll returns every value as a string, so the boolean default comes back as "true" and
        // the int as "3".
        assertEquals("true", all.getString("shop_open"));
        assertEquals("3", all.getString("lives"));
    }

    @Test
    public void fetchedValueStandsOverItsDefault() throws Exception {
        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("coins_per_level", 5);
        defaults.put("boss_hp", 100);
        FirebaseRemoteConfigHelper.setDefaultAsync(defaults);
        // Publishes a server value for coins_per_level only.
        g_2.publish("coins_per_level", "8");

        // Fetch and activation must be complete when this returns, since getAll is read right
        // after.
        FirebaseRemoteConfigHelper.fectAndActive();

        JSONObject all = new JSONObject(FirebaseRemoteConfigHelper.getAll());
        assertEquals("8", all.getString("coins_per_level"));
        // boss_hp has no fetched value, so it keeps its default of 100.
        assertEquals("100", all.getString("boss_hp"));
    }
}
