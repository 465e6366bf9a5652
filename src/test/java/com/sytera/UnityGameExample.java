/*
 * Drives the ad, game-services and notification wrappers in the order the game would use them, and
 * prints what each step produced rather than asserting it. It runs under Robolectric against the
 * stub SDKs, so ad results appear as "Unity" log lines, Play Games calls appear as "PlayGames" log
 * lines, and opened screens appear as recorded start-for-result intents.
 */
package com.sytera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.sytera.activities.AlarmReceiver;
import com.sytera.googleplay.AVGameHelper;
import com.sytera.googleplay.GameHelper;
import com.sytera.videoAds.UnityAdsVideoPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the Unity game's part: `mvn -q test -Dtest=UnityGameExample`. */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void playTheGame() {
        // Sends android.util.Log output to the console, so the UnitySendMessage and PlayGames log
        // lines print alongside the println output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

        UnityAdsInterface ads = new UnityAdsVideoPlayer(activity);
        ads.setUp("1234567");
        // Runs after setUp; the video-player test shows that this order yields VideoComplete,
        // while a show before setUp yields NoAdAvailable.
        ads.showVideo("rewardedVideo");

        GameServicesInterface games = new AVGameHelper(activity, new GameHelper.GameHelperListener() {
            @Override
            public void onSignInSucceeded() {
                System.out.println("game listener: onSignInSucceeded");
            }

            @Override
            public void onSignInFailed() {
                System.out.println("game listener: onSignInFailed");
            }
        });
        // With no account kept, onResume starts the sign-in screen, and the next line prints that
        // intent.
        games.onResume();
        System.out.println("screen opened: " + shadowOf(activity).getNextStartedActivityForResult().intent);
        // Answers that screen with code 9001 and an "account" extra, which the stub sign-in reads
        // as a chosen account, so the later achievement and score calls are logged.
        games.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra("account", "player"));
        games.unlockAchievement("first_win");
        games.updateLeaderboard("high_scores", 1234);
        games.showLeaderboards();
        System.out.println("screen opened: " + shadowOf(activity).getNextStartedActivityForResult().intent);

        // Delivers the alarm broadcast directly rather than scheduling it; the extras become the
        // notification's title and text.
        activity.sendBroadcast(new Intent(activity, AlarmReceiver.class)
                .putExtra("title", "Energy").putExtra("message", "Your energy is full"));
        // The broadcast is only delivered once the main looper is drained, so this must come
        // before the notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(0);
        System.out.println("notification 0: " + posted.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " - " + posted.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
