/*
 * Tests DeviceHelper against Robolectric's shadow system services after a real activity start. It
 * covers alarm scheduling and the notification the alarm posts, package lookup, network type
 * checks and the clipboard.
 */
package com.fenrerix.firoadventure.jungleboyadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fenrerix.NativeInterface.Device.DeviceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private AppActivity activity;

    @Before
    public void startGame() {
        // Starting AppActivity hands DeviceHelper this activity through doOnCreate; its static
        // calls below need that.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void scheduledAlarmPostsTheNotificationAndUnScheduleCancelsIt() throws Exception {
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Read before scheduling, so the trigger time can be checked against a lower bound.
        long before = ShadowSystem.currentTimeMillis();

        // The arguments are the text, a delay in seconds and a notification id. 3600 seconds must
        // put the trigger at least 3,600,000 ms after before.
        DeviceHelper.schedule("Your bananas are ripe", 3600, 7);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 3600 * 1000L);
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Sending the alarm's PendingIntent directly replaces waiting for the trigger time. Idling
        // the main looper lets the resulting broadcast be handled and the notification posted.
        alarm.operation.send();
        shadowOf(activity.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the id given to schedule, 7.
        Notification posted = shadowOf(notifications).getNotification(7);
        // The title is the app name, and the text is schedule's first argument.
        assertEquals("Jungle Boy Adventure", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your bananas are ripe", posted.extras.getString(Notification.EXTRA_TEXT));

        DeviceHelper.unSchedule(7);
        // unSchedule with the same id removes the alarm.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void isInstalledAppMatchesTheExactPackageNameOnly() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.friendsgame";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Robolectric's package manager only knows packages installed this way.
        shadowOf(activity.getPackageManager()).installPackage(info);

        assertTrue(DeviceHelper.isInstalledApp("com.example.friendsgame"));
        // A prefix or suffix of the package name doesn't match.
        assertFalse(DeviceHelper.isInstalledApp("com.example"));
        assertFalse(DeviceHelper.isInstalledApp("friendsgame"));
    }

    @Test
    public void isOnlineForWifiAndMobileOnly() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET};
        // A connected ethernet network counts as offline.
        boolean[] online = {true, true, false};
        for (int i = 0; i < types.length; i++) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, types[i], 0, true, NetworkInfo.State.CONNECTED));
            assertEquals(online[i], DeviceHelper.isOnline());
        }
        // No active network at all also means offline, without an exception.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(DeviceHelper.isOnline());
    }

    @Test
    public void copyToClipBoardPutsTheTextOnTheClipboard() {
        DeviceHelper.copyToClipBoard("FIRO-2026");

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read from the first item of the primary clip.
        assertEquals("FIRO-2026", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
