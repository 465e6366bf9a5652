/*
 * Checks the messages UnityAdsVideoPlayer sends to the game through UnitySendMessage, read back
 * from the "Unity" log. A show before setUp reports NoAdAvailable, a show after setUp reports
 * VideoComplete with the placement name, and a skipped finish sends nothing.
 */
package com.sytera.videoAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sytera.UnityAdsInterface;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsVideoPlayerTest {

    @Test
    public void rewardedVideoReportsToTheGame() {
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        UnityAdsVideoPlayer player = new UnityAdsVideoPlayer(activity);
        UnityAdsInterface ads = player;

        ads.showVideo("rewardedVideo");
        // Nothing is ready until setUp has given the stub SDK its listener.
        assertFalse(ads.isVideoAvailable("rewardedVideo"));
        ads.setUp("1234567");
        assertTrue(ads.isVideoAvailable("rewardedVideo"));
        ads.showVideo("rewardedVideo");
        // Called directly on the listener because the stub SDK only ever finishes with COMPLETED;
        // the list below shows that SKIPPED adds no message.
        player.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);

        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) messages.add(item.msg);
        assertEquals(Arrays.asList("AVUnityAdsManager.NoAdAvailable()",
                "AVUnityAdsManager.VideoComplete(rewardedVideo)"), messages);
    }
}
