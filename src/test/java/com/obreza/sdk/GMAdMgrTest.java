package com.obreza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The methods run in name order: initSdk... runs before the others, while the SDK config is still
 * missing (getPermission... does not load it).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GMAdMgrTest extends GameTest {
    private static final String GM = "SDK_TYPE_GM";
    private static final String INIT = "{\"eventType\":\"INIT\"}";
    private static final String SHOW = "{\"eventType\":\"GM_VIDEO_ON_SHOW\"}";

    /**
     * answer is static and outlives a test method, so a test that set NO_FILL, SKIPPED_VIDEO or
     * SHOW_FAIL would otherwise hand that answer to the next test.
     */
    @After
    public void networkFillsAgain() {
        GMRewardAd.answer = GMRewardAd.Answer.FILL;
    }

    /**
     * getLastRequestedPermission is Robolectric's record of the activity's latest
     * requestPermissions call; the check passes when READ_PHONE_STATE is among the permissions
     * asked.
     */
    private void assertPhoneStateAsked() {
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));
    }

    /**
     * The events checked here carry their own name as the message, so heard("X") is
     * core.eventCenter.emit('X', 'X').
     */
    private static String heard(String event) {
        return emit(event, event);
    }

    @Test
    public void getPermissionAsksForThePhoneState() {
        GMAdMgr.getPermission();
        assertPhoneStateAsked();
    }

    @Test
    public void initSdkLoadsTheFirstAdThroughTheConfigThenDirectly() {
        dispatch("SDK_INIT", "");
        assertPhoneStateAsked();
        assertSame(activity, b.c.a.a.a.a.a_2.context);
        assertTrue(logged(GMAdMgr.TAG, "load ad 在config 回调中加载广告"));
        assertTrue(GMAdMgr.mttRewardAd.isReady());

        dispatch(GM, INIT);
        assertTrue(logged(GMAdMgr.TAG, "load ad 当前config配置存在，直接加载广告"));
        assertTrue(GMAdMgr.mttRewardAd.isReady());
    }

    @Test
    public void notReadyBeforeTheAdLoadsAndWhileTheNextOneLoads() {
        // dispatchEvent is called without idling, so the posted load has not run and the ad is
        // still not ready when SHOW is dispatched.
        PlatFormMgr.dispatchEvent(GM, INIT);
        gameHeard();
        dispatch(GM, SHOW);
        assertEquals(Arrays.asList(heard("GM_VIDEO_AD_NOT_REAY")), gameHeard());

        // Tasks run one at a time so the loop stops as soon as the success script is logged,
        // before the next ad's load has filled; the SHOW that follows then finds no ready ad.
        PlatFormMgr.dispatchEvent(GM, SHOW);
        do { // the video plays; the next ad starts loading
            shadowOf(Looper.getMainLooper()).runOneTask();
        } while (!logged(Cocos2dxJavascriptJavaBridge.TAG, "GM_VIDEO_AD_SUCCESS"));
        dispatch(GM, SHOW);
        assertEquals(Arrays.asList(heard("GM_VIDEO_ON_SHOW"), heard("GM_VIDEO_AD_SUCCESS"),
                heard("GM_VIDEO_AD_NOT_REAY")), gameHeard());
    }

    @Test
    public void readyAdThatFailsToShowIsALoadFailAndLoadsAgain() {
        // With SHOW_FAIL loads still fill, but showRewardAd reports onRewardedAdShowFail, so a
        // ready ad fails to show.
        GMRewardAd.answer = GMRewardAd.Answer.SHOW_FAIL;
        dispatch(GM, INIT);
        // Kept so assertNotSame can prove a new GMRewardAd was made for the reload.
        GMRewardAd failed = GMAdMgr.mttRewardAd;
        gameHeard();
        dispatch(GM, SHOW);

        // The show failure reaches the game as GM_VIDEO_AD_LOAD_FAIL, with no show event before
        // it.
        assertEquals(Arrays.asList(heard("GM_VIDEO_AD_LOAD_FAIL")), gameHeard());
        assertNotSame(failed, GMAdMgr.mttRewardAd);
        assertTrue(GMAdMgr.mttRewardAd.isReady());
    }

    @Test
    public void rewardedVideoPlaysThroughAndTheNextAdLoads() {
        dispatch(GM, INIT);
        GMRewardAd shown = GMAdMgr.mttRewardAd;
        gameHeard();
        dispatch(GM, SHOW);

        assertEquals(Arrays.asList(heard("GM_VIDEO_ON_SHOW"), heard("GM_VIDEO_AD_SUCCESS")), gameHeard());
        assertNotSame(shown, GMAdMgr.mttRewardAd);
        assertTrue(GMAdMgr.mttRewardAd.isReady());
    }

    @Test
    public void showAfterAFailedLoadIsNotReadyAndLoadsAgain() {
        // NO_FILL applies only to the INIT load; switching back to FILL lets the load that follows
        // the not-ready answer fill, as the last assertion checks.
        GMRewardAd.answer = GMRewardAd.Answer.NO_FILL;
        dispatch(GM, INIT);
        GMRewardAd unfilled = GMAdMgr.mttRewardAd;
        GMRewardAd.answer = GMRewardAd.Answer.FILL;
        gameHeard();
        dispatch(GM, SHOW);

        assertEquals(Arrays.asList(heard("GM_VIDEO_AD_NOT_REAY")), gameHeard());
        assertNotSame(unfilled, GMAdMgr.mttRewardAd);
        assertTrue(GMAdMgr.mttRewardAd.isReady());
    }

    @Test
    public void skippedVideoIsAFail() {
        // SKIPPED_VIDEO calls onSkippedVideo in place of onVideoComplete and onRewardVerify, and
        // the game hears GM_VIDEO_AD_FAIL after ON_SHOW.
        GMRewardAd.answer = GMRewardAd.Answer.SKIPPED_VIDEO;
        dispatch(GM, INIT);
        gameHeard();
        dispatch(GM, SHOW);

        assertEquals(Arrays.asList(heard("GM_VIDEO_ON_SHOW"), heard("GM_VIDEO_AD_FAIL")), gameHeard());
    }
}
