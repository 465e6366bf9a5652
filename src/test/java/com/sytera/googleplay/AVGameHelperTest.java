/*
 * Tests AVGameHelper against the stub sign-in and Play Games SDKs. It covers sign-in through the
 * screen, reuse of the kept account, and achievement and leaderboard calls, which are read back
 * from the "PlayGames" log. The request codes are fixed: 9001 for sign-in, 9003 for achievements
 * and 9004 for leaderboards.
 */
package com.sytera.googleplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sytera.GameServicesInterface;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AVGameHelperTest {

    /**
     * Records listener callbacks in order, so tests can check both which results were reported and
     * how many times.
     */
    private final List<String> listenerCalls = new ArrayList<>();
    private Activity activity;
    private GameServicesInterface games;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        games = new AVGameHelper(activity, new GameHelper.GameHelperListener() {
            @Override
            public void onSignInSucceeded() {
                listenerCalls.add("succeeded");
            }

            @Override
            public void onSignInFailed() {
                listenerCalls.add("failed");
            }
        });
        // Makes each test start signed out, because the stub sign-in keeps its account in a static
        // field that outlives a single test.
        games.signOut();
    }

    @Test
    public void signInFallsBackToTheScreenAndKeepsTheAccount() {
        // The first onResume starts the sign-in screen; a second one while that screen is still
        // pending must not start another.
        games.onResume();
        assertEquals(9001, nextScreen().requestCode);
        games.onResume();
        assertNull(nextScreen());

        // A cancelled answer with null data must be reported as a failure, and the following
        // successful answer as a success, which gives the listener order checked below.
        games.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        signIn();
        assertEquals(Arrays.asList("failed", "succeeded"), listenerCalls);
        assertTrue(games.isSignedIn());

        // With the account now kept, onResume signs in again without a screen and reports one more
        // success.
        games.onResume();
        assertNull(nextScreen());
        assertEquals(Arrays.asList("failed", "succeeded", "succeeded"), listenerCalls);

        games.signOut();
        assertFalse(games.isSignedIn());
    }

    @Test
    public void achievementsReachPlayGames() {
        // A call made before sign-in must not reach Play Games, so only the second unlock appears
        // in the log below.
        games.unlockAchievement("first_win");
        signIn();
        games.unlockAchievement("first_win");
        games.incrementAchievement("ten_wins", 2);
        games.setStepsAtLeast("hundred_wins", 40);
        assertEquals(Arrays.asList("unlock first_win", "increment ten_wins 2", "setSteps hundred_wins 40"),
                playGamesCalls());

        games.showAchievements();
        assertEquals(9003, nextScreen().requestCode);
    }

    @Test
    public void leaderboardsReachPlayGames() {
        // The same rule applies to scores; the float 1234.0 reaches submitScore as the long 1234.
        games.updateLeaderboard("lb", 1234.0f);
        signIn();
        games.updateLeaderboard("lb", 1234.0f);
        assertEquals(Arrays.asList("submitScore lb 1234"), playGamesCalls());

        // A single leaderboard's screen carries its id in the "leaderboardId" extra, and the
        // all-leaderboards screen uses the same request code.
        games.showLeaderboard("lb");
        ShadowActivity.IntentForResult one = nextScreen();
        assertEquals(9004, one.requestCode);
        assertEquals("lb", one.intent.getStringExtra("leaderboardId"));
        games.showLeaderboards();
        assertEquals(9004, nextScreen().requestCode);
    }

    private void signIn() {
        games.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra("account", "player"));
    }

    /**
     * Removes and returns the oldest activity started for a result, or null when none is left, so
     * each call sees a newer screen.
     */
    private ShadowActivity.IntentForResult nextScreen() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private List<String> playGamesCalls() {
        List<String> calls = new ArrayList<>();
        // Robolectric resets ShadowLog between tests, so this list holds only the current test's
        // calls, in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayGames")) calls.add(item.msg);
        return calls;
    }
}
