/*
 * Connects the Unity Ads SDK to a Unity game. It initializes the SDK on the UI thread and shows a
 * placement only when the SDK reports it ready. It reports back to the Unity object
 * AVUnityAdsManager by message when no ad is ready or a video completes.
 */
package com.sytera.videoAds;

import android.app.Activity;

import com.sytera.UnityAdsInterface;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

public class UnityAdsVideoPlayer implements UnityAdsInterface, IUnityAdsListener {

	private final Activity m_Activity;

	
	public UnityAdsVideoPlayer(Activity activity) {
		m_Activity = activity;
	}

	@Override
	public void setUp(final String appId) {

		// Initialization runs on the activity's UI thread, and this instance is registered as the
		// listener that receives the finish callback below.
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UnityAds.initialize(m_Activity, appId, UnityAdsVideoPlayer.this);
			}
		});
	}

	@Override
	public void showVideo(String name) {
		if (UnityAds.isReady(name))
			UnityAds.show(m_Activity, name);
		else {
			// The message carries an empty argument, so the game is not told which placement
			// failed.
			UnityPlayer.UnitySendMessage("AVUnityAdsManager", "NoAdAvailable", "");
		}
	}

	@Override
	public boolean isVideoAvailable(String placementId) {
		if(UnityAds.isReady(placementId)){
			return true; 
		}
		return false;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	@Override
	public void onUnityAdsReady(String placementId) {

	}

	@Override
	public void onUnityAdsStart(String placementId) {

	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
		// Skipped or errored views send no message, so only completed views reach the game.
		if(finishState== UnityAds.FinishState.COMPLETED){
			UnityPlayer.UnitySendMessage("AVUnityAdsManager", "VideoComplete", placementId);
		}
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

	}
}
