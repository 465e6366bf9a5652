/*
 * Checks the notification AlarmReceiver posts for an alarm broadcast. Its title and text come from
 * the "title" and "message" extras, its icon is the notif_icon drawable, and it cancels itself
 * when tapped. Tapping it reopens UnityPlayerActivity with the message in "NotificationId". Two
 * alarms are sent to show that the later one replaces the earlier one instead of adding a second.
 */
package com.sytera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void alarmPostsNotificationThatOpensTheGame() {
        alarm("Energy", "Your energy is full");
        alarm("Daily", "Your daily reward is ready");

        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // A size of 1 after two alarms means both were posted under id 0.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getNotification(0);
        assertEquals("Daily", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your daily reward is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        // getIdentifier returns 0 when the drawable is missing, so the non-zero check keeps the
        // icon comparison from passing trivially.
        int icon = app.getResources().getIdentifier("notif_icon", "drawable", app.getPackageName());
        assertNotEquals(0, icon);
        assertEquals(icon, notification.icon);

        // getSavedIntent returns the Intent the PendingIntent was built from, so its target and
        // extras can be checked without sending it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(UnityPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Your daily reward is ready", opened.getStringExtra("NotificationId"));
        // Only these two flags are masked, so any other flags the receiver adds do not fail the
        // check.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, opened.getFlags() & flags);
    }

    private void alarm(String title, String message) {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("title", title).putExtra("message", message));
        // Draining the main looper delivers the broadcast before the next alarm is sent or the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
