/*
 * Runs when an alarm from DeviceHelper fires, and turns the broadcast's notification ID and
 * message into a notification that opens AppActivity when tapped. The builder receives the app
 * name, the message, the icon resource and decoded bitmap, Notification.DEFAULT_ALL and the tap
 * intent. NotificationManager then posts the result under the same ID.
 */
package com.fenrerix.NativeInterface.Device;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.i_2;

import com.fenrerix.firoadventure.jungleboyadventure.AppActivity;
import com.fenrerix.firoadventure.jungleboyadventure.R;

public class LocalNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing ID falls back to 0, and a missing message stays null.
        int notifyId = intent.getIntExtra("notification_id", 0);
        String message = intent.getStringExtra("message");

        Intent intentForActivity = new Intent(context, AppActivity.class);
        // REORDER_TO_FRONT brings an existing AppActivity forward instead of stacking a new one on
        // top.
        intentForActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification from this receiver
        // shares one activity PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentForActivity, flags);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);
        i_2.e_2 mBuilder = new i_2.e_2(context);
        mBuilder.b(context.getString(R.string.app_name));
        mBuilder.a(message);
        mBuilder.e(R.mipmap.icon);
        mBuilder.a(bitmap);
        mBuilder.c(message);
        mBuilder.a(true);
        mBuilder.b(Notification.DEFAULT_ALL);
        mBuilder.a(pendingIntent);
        Notification localNotification = mBuilder.a();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an ID that is already shown replaces that notification, so each notifyId
        // holds at most one.
        notificationManager.notify(notifyId, localNotification);
    }
}
