/*
 * Contract for creating an interstitial from a key, loading it, and checking readiness and showing
 * it in two pairs.
 */
package com.sytera;

public interface InterstitialInterface {
    void loadNewAdvert();
    void createInterstitialWithKey(String key);
    void showIntersitial(boolean autoLoad);
    boolean isInterstitialReady();
    boolean isInterstitialReady2();
    void showIntersitial2(boolean autoLoad);
}
