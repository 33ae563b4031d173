/*
 * Stand-in for the GroMore SDK's rewarded video ad (an ad service, not rebuilt). It answers on the
 * main looper as the network would: a load fills the ad, a show plays it through with a reward and
 * uses it up, a show of an ad that isn't ready fails. Tests alone change answer.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GMRewardAd {

    // How the network answers: FILL plays the video through, NO_FILL fills no ad, SKIPPED_VIDEO
    // is skipped by the player, SHOW_FAIL is a ready ad that fails to show.
    public enum Answer { FILL, NO_FILL, SKIPPED_VIDEO, SHOW_FAIL }

    public static Answer answer = Answer.FILL;

    private static final String NETWORK = "pangle";

    private final String codeId;
    private GMAdSlotRewardVideo slot;
    private boolean ready;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String codeId) {
        this.codeId = codeId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, final GMRewardedAdLoadCallback callback) {
        this.slot = adSlot;
        post(new Runnable() {
            @Override
            public void run() {
                if (answer == Answer.NO_FILL) {
                    callback.onRewardVideoLoadFail(new AdError(20005, "no ad filled for " + codeId));
                    return;
                }
                ready = true;
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCached();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        final boolean playable = ready && answer != Answer.SHOW_FAIL;
        ready = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (!playable) {
                    listener.onRewardedAdShowFail(new AdError(40000, "ad " + codeId + " can't be shown"));
                    return;
                }
                listener.onRewardedAdShow();
                if (answer == Answer.SKIPPED_VIDEO) {
                    listener.onSkippedVideo();
                } else {
                    listener.onVideoComplete();
                    Map<String, Object> customData = new HashMap<String, Object>(slot.customData);
                    customData.put("adnName", NETWORK);
                    listener.onRewardVerify(new RewardItem(customData));
                }
                listener.onRewardedAdClosed();
            }
        });
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return ready ? Collections.singletonList(getBestEcpm()) : Collections.<GMAdEcpmInfo>emptyList();
    }

    public GMAdEcpmInfo getBestEcpm() {
        return ready ? new GMAdEcpmInfo(NETWORK, codeId) : null;
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return getMultiBiddingEcpm();
    }

    public List<String> getAdLoadInfoList() {
        return Collections.singletonList(codeId + ": " + slot);
    }

    public String getAdNetworkPlatformId() {
        return NETWORK;
    }

    public String getAdNetworkRitId() {
        return codeId;
    }

    public String getPreEcpm() {
        return "0";
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
