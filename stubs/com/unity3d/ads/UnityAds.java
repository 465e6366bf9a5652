package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK (an ad service, not served here): no placement is ready before
 * initialize; after it, show plays a placement through to a completed view.
 */
public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static boolean isReady(String placementId) {
        // Every placement is ready after initialize, unlike the SDK.
        return listener != null;
    }

    public static void show(Activity activity, String placementId) {
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
