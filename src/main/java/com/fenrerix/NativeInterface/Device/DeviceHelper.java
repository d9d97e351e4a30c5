/*
 * Offers static device utilities built on the activity stored by doOnCreate. They check for an
 * installed package, check connectivity, copy text, and schedule or cancel repeating local
 * notifications. Scheduling and cancelling share getPendingIntent, which keys each broadcast to
 * LocalNotificationReceiver by notifyId, so unSchedule with the same ID reaches the alarm that
 * schedule set. doOnCreate must run before any other method, since each one uses the stored
 * activity.
 */
package com.fenrerix.NativeInterface.Device;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import f.c.a.a;

import java.util.Calendar;
import java.util.List;

public class DeviceHelper {

    private static Activity mActivity;

    public static void doOnCreate (Activity activity) {
        mActivity = activity;
    }

    /**
     * Compares exact package names only, so a visible app name never matches. The scan stops at
     * the first hit.
     */
    public static boolean isInstalledApp(String appNameOrPackage) {
        final PackageManager pm = mActivity.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);

        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(appNameOrPackage))
            {
                return true;
            }
        }

        return false;
    }

    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {
            int type = netInfo.getType();
            // Only Wi-Fi and mobile networks count; any other active type, such as Ethernet,
            // returns false.
            if( type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE)
            {
                a.a("DeviceHelper", "NetworkInfo:" + netInfo.getTypeName());
                return true;
            }
        }
        return false;
    }

    public static void copyToClipBoard(String content)
    {
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Activity.CLIPBOARD_SERVICE);
        // Without a clipboard service, the text is silently not copied.
        if (clipboard == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText("copy", content);
        clipboard.setPrimaryClip(clip);
    }

    public static void schedule(String message, int delaySecond, int notifyId) {
        // Calling this again with the same notifyId updates the message in the existing
        // PendingIntent and replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = getPendingIntent(message, notifyId);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, delaySecond);
        AlarmManager manager = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
        // The first alarm fires delaySecond from now and then repeats daily. For example,
        // delaySecond 3600 gives a first alarm one hour from now.
        manager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    public static void unSchedule(int notifyId) {
        // The message can be null here because PendingIntent matching ignores extras; the same
        // receiver and the same request code are enough to find the alarm set by schedule.
        PendingIntent pendingIntent = getPendingIntent(null, notifyId);
        AlarmManager manager = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntent);
    }

    private static PendingIntent getPendingIntent(String message, int notifyId) {
        Intent intent = new Intent(mActivity.getApplicationContext(), LocalNotificationReceiver.class);
        intent.putExtra("notification_id", notifyId);
        intent.putExtra("message", message);
        // notifyId doubles as the request code, which keeps the PendingIntents for different IDs
        // apart. FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent.
        return PendingIntent.getBroadcast(mActivity, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
