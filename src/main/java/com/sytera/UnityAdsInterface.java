package com.sytera;

/**
 * Contract for the rewarded-video layer that the game calls; results go back through
 * UnitySendMessage.
 */
public interface UnityAdsInterface {
    /**
     * May be called before setUp; the tested player then reports NoAdAvailable.
     */
    void setUp(String appId);

    void showVideo(String name);

    boolean isVideoAvailable(String placementId);
}
