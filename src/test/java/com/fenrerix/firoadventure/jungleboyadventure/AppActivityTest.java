/*
 * One activity start must leave every helper ready. The test checks the app name resource, the IAP
 * setup callback followed by the game's product list request, both ad executors created, and the
 * device reported online.
 */
package com.fenrerix.firoadventure.jungleboyadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenrerix.NativeInterface.Ads.Mopub.MopubAds;
import com.fenrerix.NativeInterface.Device.DeviceHelper;
import com.fenrerix.game.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startSetsUpEveryHelper() {
        NativeGame.calls.clear();
        // Set before start-up, because billing setup asks the game for this list.
        NativeGame.skuListJson = "[\"gem_pack\"]";

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        assertEquals("Jungle Boy Adventure", activity.getString(R.string.app_name));
        assertEquals("onIapSetupFinished()", NativeGame.calls.get(0));
        // The product list is requested only after the setup callback.
        assertEquals("getSkuListAsJSONString()", NativeGame.calls.get(1));
        assertNotNull(MopubAds.getInterstitialExecutor());
        assertNotNull(MopubAds.getRewardVideoExecutor());
        assertTrue(DeviceHelper.isOnline());
    }
}
