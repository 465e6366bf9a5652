/*
 * Turns a broadcast carrying "title" and "message" extras into a status-bar notification that
 * reopens the app's launch activity. The message text also goes to that activity as the
 * "NotificationId" extra. The notification always uses id 0, so each new one replaces any earlier
 * one still shown.
 */
package com.sytera.activities;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context, intent);
    }

    private void showNotification(Context context, Intent intent) {

        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();

        String message = (String)intent.getExtras().get("message");

        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);

        launchIntent.putExtra("NotificationId", message);

        // CLEAR_TOP with SINGLE_TOP reuses a launch activity already running at the top and
        // delivers the intent to it instead of stacking a new copy.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same request code 0, so a
        // tap carries this broadcast's message rather than a stale one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent , PendingIntent.FLAG_CANCEL_CURRENT);

        String title = (String)intent.getExtras().get("title");

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setContentTitle(title)
                        .setContentText(message)
                        .setSmallIcon(context.getResources().getIdentifier("notif_icon", "drawable", context.getPackageName()))
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(pendingIntent);
        // Issue the notification
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(0,  builder.build());
    }
}
