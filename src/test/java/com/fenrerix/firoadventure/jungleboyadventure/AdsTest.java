/*
 * Exercises the MoPub executors that AppActivity creates. It checks the order of native game
 * callbacks recorded in NativeGame.calls and the GameAnalytics ad events read back from the log.
 * In these tests every request fills within the call, so isReady is true straight after loadAd. A
 * show runs through to dismissal and the follow-up load before it returns.
 */
package com.fenrerix.firoadventure.jungleboyadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrerix.NativeInterface.Ads.Mopub.MopubAds;
import com.fenrerix.NativeInterface.Ads.Mopub.interstitial.InterstitialExecutor;
import com.fenrerix.NativeInterface.Ads.Mopub.rewardvideo.RewardVideoExecutor;
import com.fenrerix.game.NativeGame;
import com.mopub.mobileads.MoPubInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void startGame() {
        // Each test starts a new activity, which replaces the executors in MopubAds. Start-up
        // calls and log lines are then cleared, so only the test's own calls are counted.
        Robolectric.buildActivity(AppActivity.class).setup();
        NativeGame.calls.clear();
        ShadowLog.clear();
    }

    /**
     * Returns the messages of every GameAnalytics log line in order, each reading "ad event:
     * <action> <type> Mopub <unit>".
     */
    private static List<String> adEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void interstitialLoadsShowsAndLoadsTheNextAfterItIsDismissed() {
        InterstitialExecutor interstitial = MopubAds.getInterstitialExecutor();
        String unit = MopubAds.getInterstitialAdUnitID();
        // Nothing is loaded during start-up.
        assertFalse(interstitial.isReady());

        interstitial.loadAd();
        assertTrue(interstitial.isReady());
        // One show yields Shown, Dismissed and then a new Loaded, so a dismissal starts the next
        // load by itself.
        interstitial.showAd();

        assertEquals(Arrays.asList("nativeOnInterstitialLoaded()", "nativeOnInterstitialShown()",
                "nativeOnInterstitialDismissed()", "nativeOnInterstitialLoaded()"), NativeGame.calls);
        // Every load logs Request before Loaded; the dismissal logs no ad event.
        assertEquals(Arrays.asList("ad event: Request Interstitial Mopub " + unit,
                "ad event: Loaded Interstitial Mopub " + unit, "ad event: Show Interstitial Mopub " + unit,
                "ad event: Request Interstitial Mopub " + unit, "ad event: Loaded Interstitial Mopub " + unit),
                adEvents());
        assertTrue(interstitial.isReady());
    }

    @Test
    public void interstitialLoadsOnceWhileLoadingAndNotAfterDestroy() throws Exception {
        InterstitialExecutor interstitial = MopubAds.getInterstitialExecutor();

        // While isLoading is set, both load paths are expected to skip the request.
        interstitial.isLoading = true;
        interstitial.loadAd();
        interstitial.loadAdNoGLThread();
        assertFalse(interstitial.isReady());

        interstitial.isLoading = false;
        // After destroy a load does nothing, until prepareAd creates a new ad.
        interstitial.destroy();
        interstitial.loadAd();
        assertFalse(interstitial.isReady());
        // No native call at all, so skipped or refused loads report no failure to the game.
        assertEquals(0, NativeGame.calls.size());

        interstitial.prepareAd();
        interstitial.loadAd();
        assertTrue(interstitial.isReady());

        // A new ad destroys the old one, which a show no longer reaches.
        Field field = InterstitialExecutor.class.getDeclaredField("interstitialAd");
        // interstitialAd is private, so reflection is needed to keep a handle on the old ad.
        field.setAccessible(true);
        MoPubInterstitial old = (MoPubInterstitial) field.get(interstitial);
        interstitial.prepareAd();
        assertFalse(old.isReady());
    }

    @Test
    public void rewardedVideoShowsGivesTheRewardAndLoadsTheNextAfterItCloses() {
        RewardVideoExecutor video = MopubAds.getRewardVideoExecutor();
        String unit = MopubAds.getMopubRewardedVideoAdUnitID();
        video.loadAd();
        // The rewarded video also fills within loadAd.
        assertTrue(video.isReady());

        // A video is ready: neither load asks for another.
        NativeGame.calls.clear();
        ShadowLog.clear();
        // Load success has already cleared isLoading, so readiness alone must stop both calls from
        // requesting.
        video.loadAd();
        video.loadAdNoneRunOnUIThread();
        assertEquals(0, NativeGame.calls.size());

        // Playback runs through start, reward and close, and onRewardedVideoClosed's direct load
        // brings in the next video.
        video.showAd();

        // The reward reaches native code as label coins and amount 1.
        assertEquals(Arrays.asList("nativeOnRewardedVideoShown()", "nativeOnRewardedVideoCompleted(coins, 1)",
                "nativeOnRewardedVideoDismissed()", "nativeOnRewardedVideoLoaded()"), NativeGame.calls);
        // The first load's events were cleared above. The load after closing logs Request and then
        // Loaded.
        assertEquals(Arrays.asList("ad event: Show RewardedVideo Mopub " + unit,
                "ad event: RewardReceived RewardedVideo Mopub " + unit,
                "ad event: Request RewardedVideo Mopub " + unit, "ad event: Loaded RewardedVideo Mopub " + unit),
                adEvents());
        assertTrue(video.isReady());
    }
}
