/*
 * Implements the game-services contract on Google sign-in and Play Games clients. onResume tries a
 * silent sign-in; on failure it sets canSilent false and starts the interactive sign-in activity,
 * whose result the host must pass to onActivityResult. Both paths end in the listener's success or
 * failure callback. Achievement and leaderboard calls each check the library's last signed-in
 * account and do nothing without one; the UI calls launch the intent the client returns.
 */
package com.sytera.googleplay;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.sytera.GameServicesInterface;

public class AVGameHelper implements GameServicesInterface {

    private final String serverClientId = "YOUR_SERVER_CLIENT_ID";
    private static final int RC_UNUSED = 5001;
    /**
     * Ties the interactive sign-in launch to its handling in onActivityResult; results for the
     * achievement and leaderboard request codes are ignored there.
     */
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_ACHIEVEMENT_UI = 9003;
    private static final int RC_LEADERBOARD_UI = 9004;

    /**
     * Account from the latest successful sign-in; isSignedIn and the Play calls read the library's
     * last signed-in account instead.
     */
    private GoogleSignInAccount signedInAccount;

    /**
     * Gates silent sign-in. It is cleared when silent sign-in fails and set again only on a
     * successful connection, so after the user cancels the sign-in screen, later onResume calls do
     * nothing until signIn is called.
     */
    private boolean canSilent = true;

    Activity act;
    GoogleSignInClient mGoogleSignInClient;

    /**
     * Optional; notifyListener checks for null, so a null listener just drops sign-in outcomes.
     */
    GameHelper.GameHelperListener mListener = null;

    public AVGameHelper(Activity act, GameHelper.GameHelperListener listener) {

        this.mListener = listener;
        this.act = act;

        // Create the client used to sign in to Google services.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestId().requestIdToken(serverClientId).build();
        // The options ask for the games default sign-in plus the account id and an ID token for
        // serverClientId.
        mGoogleSignInClient = GoogleSignIn.getClient(act, gso);

    }

    /**
     * Runs asynchronously, and the listener is tied to act, so it is dropped if act stops first. A
     * failure falls straight through to the interactive screen.
     */
    private void signInSilently() {

        if (canSilent) {
            mGoogleSignInClient.silentSignIn().addOnCompleteListener(act, new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                    if (task.isSuccessful()) {
                        signedInAccount = task.getResult();
                        onConnected(task.getResult());
                    } else {
                        // Cleared before launching the screen: returning from it resumes the
                        // activity and calls onResume again, and without this the silent attempt
                        // would repeat and relaunch the screen.
                        canSilent = false;
                        startSignInIntent();
                    }
                }
            });
        }
    }

    /**
     * Reads the library's cached account, so this can be true before any callback here has run,
     * for example after a sign-in in an earlier session.
     */
    public boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(act) != null;
    }

    public void onResume() {
        signInSilently();
    }


    public void startSignInIntent() {
        Intent intent = mGoogleSignInClient.getSignInIntent();
        act.startActivityForResult(intent, RC_SIGN_IN);
    }

    /**
     * Only RC_SIGN_IN results are handled; interactive sign-in finishes only if the host activity
     * forwards its results here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {

                signedInAccount = result.getSignInAccount();
                onConnected(signedInAccount);
            } else {
                String message = "";
                if (result != null) {
                    message = result.getStatus().getStatusMessage();
                }
                // A null or empty status message is replaced, so the printed line always names an
                // error.
                if (message == null || message.isEmpty()) {
                    message = "Sign in error";
                }

                System.out.println("AV GOOGLE PLAY ERROR " + message);
                notifyListener(false);
            }
        }
    }

    public void signOut() {
        Log.d("AV PLAY", "signOut()");

        if (!isSignedIn()) {
            Log.w("AV PLAY", "signOut() called, but was not signed in!");
            return;
        }

        // The handler runs whether sign-out succeeded or failed, and it only logs.
        mGoogleSignInClient.signOut().addOnCompleteListener(act,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        boolean successful = task.isSuccessful();
                        Log.d("AV PLAY", "signOut(): " + (successful ? "success" : "failed"));

                        onDisconnected();
                    }
                });
    }

    /**
     * Shared end point of silent and interactive success. It re-arms silent sign-in for the next
     * resume and reports success.
     */
    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d("AV PLAY", "onConnected(): connected to Google APIs");


        canSilent = true;
        notifyListener(true);

    }

    private void onDisconnected() {
        Log.d("AV PLAY", "onDisconnected()");
    }


    public GoogleSignInAccount getSignedInAccount() {
        return signedInAccount;
    }

    //GOOGLE PLAY METHODS

    public void UnlockAchievement(String id) {
        // Each Play call repeats this guard and builds a fresh client from the last signed-in
        // account rather than keeping one.
        if (!isSignedIn()) return;
        Games.getAchievementsClient(act, GoogleSignIn.getLastSignedInAccount(act)).unlock(id);
    }

    public void IncrementAchievement(String id, int numSteps) {
        if (!isSignedIn()) return;
        Games.getAchievementsClient(act, GoogleSignIn.getLastSignedInAccount(act)).increment(id, numSteps);
    }

    public void SetSteps(String id, int numSteps) {
        if (!isSignedIn()) return;
        Games.getAchievementsClient(act, GoogleSignIn.getLastSignedInAccount(act)).setSteps(id, numSteps);
    }

    public void ShowAchievements() {
        System.out.println("AV GOOGLE PLAY ACHIEVEMENTS");
        if (!isSignedIn()) return;
        // The screen opens only when the intent task succeeds; a failed task shows nothing and
        // reports nothing.
        Games.getAchievementsClient(act, GoogleSignIn.getLastSignedInAccount(act)).getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                act.startActivityForResult(intent, RC_ACHIEVEMENT_UI);
            }
        });
    }


    /**
     * The server receives whole-number scores; updateLeaderboard converts from float.
     */
    public void UpdateLeaderboard(String id, long score) {
        if (!isSignedIn()) return;
        Games.getLeaderboardsClient(act, GoogleSignIn.getLastSignedInAccount(act)).submitScore(id, score);
    }

    public void DisplayLeaderboard(String id) {
        if (!isSignedIn()) return;
        Games.getLeaderboardsClient(act, GoogleSignIn.getLastSignedInAccount(act)).getLeaderboardIntent(id).addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                act.startActivityForResult(intent, RC_LEADERBOARD_UI);
            }
        });
    }

    public void DisplayAllLeaderboards() {
        if (!isSignedIn()) return;
        Games.getLeaderboardsClient(act, GoogleSignIn.getLastSignedInAccount(act)).getAllLeaderboardsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                act.startActivityForResult(intent, RC_LEADERBOARD_UI);
            }
        });
    }

    @Override
    public void signIn() {
        startSignInIntent();
    }

    /**
     * Empty because sign-in is driven from onResume instead.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void showAchievements() {
        ShowAchievements();
    }

    @Override
    public void showLeaderboards() {
        DisplayAllLeaderboards();
    }

    @Override
    public void showLeaderboard(String leaderboardId) {
        DisplayLeaderboard(leaderboardId);
    }

    @Override
    public void unlockAchievement(String achievementId) {
        UnlockAchievement(achievementId);
    }

    @Override
    public void incrementAchievement(String achievementId, int steps) {
        IncrementAchievement(achievementId, steps);
    }

    @Override
    public void setStepsAtLeast(String achievementId, int steps) {
        SetSteps(achievementId, steps);
    }

    @Override
    public void updateLeaderboard(String leaderboardId, float score) {
        // The cast truncates toward zero, so 12.9f submits 12 and -3.7f submits -3. NaN becomes 0,
        // and values beyond the long range clamp to its limits.
        UpdateLeaderboard(leaderboardId, (long) score);
    }

    //---------- HELPER NOTIFY ------------//
    void notifyListener(boolean success) {
        // Success and failure each map to one listener callback; with a null listener nothing is
        // queued or retried.
        if (mListener != null) {
            if (success)
                mListener.onSignInSucceeded();
            else
                mListener.onSignInFailed();
        }
    }
}
