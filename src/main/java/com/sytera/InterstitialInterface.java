package com.sytera;

/**
 * Two independent interstitial slots: the "2" methods mirror the first set for a second advert.
 */
public interface InterstitialInterface {
    void loadNewAdvert();
    public void createInterstitialWithKey(String s);
    void showIntersitial(boolean autoLoad);
    boolean isInterstitialReady();
    boolean isInterstitialReady2();
    void showIntersitial2(boolean autoLoad);
}
