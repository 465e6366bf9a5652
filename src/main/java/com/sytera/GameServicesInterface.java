/*
 * Contract for a game-services backend. It covers sign-in and sign-out, lifecycle hooks for the
 * host activity to forward, achievement and leaderboard actions, and passing activity results
 * back.
 */
package com.sytera;

import android.content.Intent;

public interface GameServicesInterface {
    void signIn();

    void signOut();

    void onStart();

    void onStop();

    void showAchievements();

    void showLeaderboards();

    void showLeaderboard(String leaderboardId);

    void unlockAchievement(String achievementId);

    void incrementAchievement(String achievementId, int steps);

    void setStepsAtLeast(String achievementId, int steps);

    void updateLeaderboard(String leaderboardId, float score);

    boolean isSignedIn();

    void onResume();

    void onActivityResult(int request, int response, Intent data);
}
