/*
 * Each client call here only writes a log line, whereas Play Games sends it to its service; screen
 * requests return plain intents in already-completed tasks.
 */
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

/**
 * Stand-in for Play Games (a sign-in service, not served here): its clients log each call under
 * "PlayGames" and answer screen requests with plain intents.
 */
public final class Games {
    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        Objects.requireNonNull(account);
        return new AchievementsClient();
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        Objects.requireNonNull(account);
        return new LeaderboardsClient();
    }

    public static class AchievementsClient {
        public void unlock(String id) {
            Log.i("PlayGames", "unlock " + id);
        }

        public void increment(String id, int numSteps) {
            Log.i("PlayGames", "increment " + id + " " + numSteps);
        }

        public void setSteps(String id, int numSteps) {
            Log.i("PlayGames", "setSteps " + id + " " + numSteps);
        }

        public Task<Intent> getAchievementsIntent() {
            return new Task<>(true, new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"));
        }
    }

    public static class LeaderboardsClient {
        public void submitScore(String id, long score) {
            Log.i("PlayGames", "submitScore " + id + " " + score);
        }

        public Task<Intent> getLeaderboardIntent(String id) {
            return new Task<>(true, new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", id));
        }

        public Task<Intent> getAllLeaderboardsIntent() {
            return new Task<>(true, new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS"));
        }
    }
}
