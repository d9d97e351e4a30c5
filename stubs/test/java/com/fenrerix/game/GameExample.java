package com.fenrerix.game;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.fenrerix.NativeInterface.Ads.Mopub.MopubAds;
import com.fenrerix.NativeInterface.Analytics.Firebase.FirebaseAnalyticsHelper;
import com.fenrerix.NativeInterface.Analytics.Firebase.FirebaseRemoteConfigHelper;
import com.fenrerix.NativeInterface.Device.DeviceHelper;
import com.fenrerix.NativeInterface.Facebook.FacebookHelper;
import com.fenrerix.NativeInterface.IAP.IAPHelper;
import com.fenrerix.firoadventure.jungleboyadventure.AppActivity;
import com.google.firebase.remoteconfig.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

/**
 * The example start: launches AppActivity under Robolectric, then plays the game's part once for
 * each job, printing each call, what the game's native side heard and what the stand-ins logged.
 * Run it with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    private static void show(String call) {
        System.out.println("> " + call);
        for (String heard : NativeGame.calls) {
            System.out.println("    game heard: " + heard);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("GameAnalytics") || item.tag.equals("FirebaseAnalytics") || item.tag.equals("CallbackManager")) {
                System.out.println("    " + item.tag + ": " + item.msg);
            }
        }
        NativeGame.calls.clear();
        ShadowLog.clear();
    }

    @Test
    public void play() throws Exception {
        NativeGame.skuListJson = "[\"gem_pack\",\"no_ads\"]";
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        show("start AppActivity");

        IAPHelper.purchaseItem("gem_pack");
        show("IAPHelper.purchaseItem(gem_pack)");
        IAPHelper.purchaseItem("golden_banana");
        show("IAPHelper.purchaseItem(golden_banana)");
        IAPHelper.consumeAsync("token-1");
        show("IAPHelper.consumeAsync(token-1)");

        MopubAds.getInterstitialExecutor().loadAd();
        show("interstitial loadAd, isReady: " + MopubAds.getInterstitialExecutor().isReady());
        MopubAds.getInterstitialExecutor().showAd();
        show("interstitial showAd");

        MopubAds.getRewardVideoExecutor().loadAd();
        show("rewarded video loadAd, isReady: " + MopubAds.getRewardVideoExecutor().isReady());
        MopubAds.getRewardVideoExecutor().showAd();
        show("rewarded video showAd");

        HashMap<String, String> data = new HashMap<>();
        data.put("level", "3");
        FirebaseAnalyticsHelper.reportEvent("level_up", data);
        FirebaseAnalyticsHelper.reportEvent("game_over");
        FirebaseAnalyticsHelper.setTrackScene("WorldMap");
        FirebaseAnalyticsHelper.setUserId("player-42");
        show("analytics: two events, the screen, the user id");

        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("coins_per_level", 5);
        defaults.put("shop_open", true);
        FirebaseRemoteConfigHelper.setDefaultAsync(defaults);
        show("remote config setDefaultAsync, getAll: " + FirebaseRemoteConfigHelper.getAll());
        g_2.publish("coins_per_level", "8");
        FirebaseRemoteConfigHelper.fectAndActive();
        show("remote config server publishes coins_per_level=8, fectAndActive, getAll: " + FirebaseRemoteConfigHelper.getAll());

        FacebookHelper.shareLink("https://example.com/jungle", "#JungleBoy", "I beat level 3!");
        ShadowActivity.IntentForResult share = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        show("FacebookHelper.shareLink, started: " + share.intent.getStringExtra(Intent.EXTRA_TEXT));
        Shadows.shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null);
        show("share activity returns OK");

        show("DeviceHelper.isInstalledApp(com.example.none): " + DeviceHelper.isInstalledApp("com.example.none")
                + ", isOnline: " + DeviceHelper.isOnline());
        DeviceHelper.copyToClipBoard("FIRO-2026");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        show("DeviceHelper.copyToClipBoard(FIRO-2026), clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        DeviceHelper.schedule("Your bananas are ripe", 60, 1);
        show("DeviceHelper.schedule(Your bananas are ripe, 60, 1), alarms: " + Shadows.shadowOf(alarms).getScheduledAlarms().size());
        Shadows.shadowOf(alarms).getNextScheduledAlarm().operation.send();
        Shadows.shadowOf(activity.getMainLooper()).idle();
        Notification posted = Shadows.shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        show("the alarm fires, notification 1: " + posted.extras.getString(Notification.EXTRA_TITLE) + ": " + posted.extras.getString(Notification.EXTRA_TEXT));
        DeviceHelper.unSchedule(1);
        show("DeviceHelper.unSchedule(1), alarms: " + Shadows.shadowOf(alarms).getScheduledAlarms().size());
    }
}
