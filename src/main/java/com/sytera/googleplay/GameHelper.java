package com.sytera.googleplay;

/**
 * Holds the listener type through which AVGameHelper reports sign-in results to the game.
 */
public class GameHelper {

    /**
     * A failed silent sign-in opens the screen rather than calling onSignInFailed.
     */
    public interface GameHelperListener {
        void onSignInSucceeded();

        void onSignInFailed();
    }
}
