/*
 * Loads and shows a rewarded video ad through the com.bytedance.msdk mediation SDK for a Cocos
 * game, and reports each outcome to the game as an event string through PlatFormMgr. Game requests
 * arrive in handleEvent: INIT starts a load and GM_VIDEO_ON_SHOW tries to play. laodAdWithCallback
 * either loads at once or waits for the SDK config callback. loadAd's callback sets loadSuccess,
 * isLoadFail and isRewardReady, which playRewardAD then checks. The listener attached at show time
 * tracks isRewarded, reports success or fail on close and starts the next load, so one ad is kept
 * loaded. preinit must run first so app is set, and getInstance must have run before any listener
 * callback uses mInstace.
 */
package com.obreza.sdk;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

/**
 * All state is static. The instance from getInstance only carries handleEvent, playRewardAD and
 * sendMsgToGame, and the static listeners reach it through mInstace.
 */
public class GMAdMgr {
    public static String TAG = "GMAdMgr";

    /**
     * Private and never assigned here, so configLoad always picks mVerticalCodeId with orientation
     * 1.
     */
    private static boolean isVertical = true;
    /**
     * Set true by onRewardVerify or onVideoComplete and false by onVideoError. onRewardedAdClosed
     * reads it to choose the result, then resets it for the next ad.
     */
    public static boolean isRewarded;
    public static String mVerticalCodeId = "YOUR_REWARD_CODE_ID";
    public static String mHorizontalCodeId = "YOUR_REWARD_CODE_ID";
    /**
     * Set by preinit. It is the Activity used for the permission request, for creating GMRewardAd
     * and for showing the ad.
     */
    public static AppActivity app;
    /**
     * Replaced by every loadAd call. The load callbacks and playRewardAD read this static field,
     * so they act on whichever ad was created last.
     */
    public static GMRewardAd mttRewardAd;
    public static boolean loadSuccess = false;
    /**
     * True only after onRewardVideoLoadFail and cleared by onRewardVideoLoad. It lets playRewardAD
     * start a new load when the current ad is not ready.
     */
    private static boolean isLoadFail;
    /**
     * Set by onRewardVideoCached and cleared when loadAd replaces mttRewardAd. playRewardAD
     * accepts it as an alternative to mttRewardAd.isReady().
     */
    private static boolean isRewardReady;

    private static GMAdMgr mInstace;

    public static GMAdMgr getInstance() {
        if (mInstace == null) {
            mInstace = new GMAdMgr();
        }
        return mInstace;
    }

    /**
     * app must already be set by preinit. The permission request and b.c.a.a.a.a.a_2.d get app
     * before the first ad load starts.
     */
    public void initSDK() {
        GMMediationAdSdk.requestPermissionIfNecessary(app);
        b.c.a.a.a.a.a_2.d(this.app);
        loadVideo();
    }

    /**
     * Always returns "", which dispatchEvent turns into "no msg return". An eventType matching
     * neither INIT nor GM_VIDEO_ON_SHOW does nothing.
     */
    public String handleEvent(String jsonStr) {
        JSONObject typesJson = JSON.parseObject(jsonStr);
        String eventType = typesJson.getString("eventType");
        String msg = typesJson.getString("msg");
        if (eventType.equals(GMEventType.INIT.getValue())) {
            loadVideo();
        } else if (eventType.equals(GMEventType.GM_VIDEO_ON_SHOW.getValue())) {
            playRewardAD(msg);
        }
        return "";
    }

    /**
     * The context is cast to AppActivity, so any other Context type throws ClassCastException
     * here.
     */
    public void preinit(Context context) {
        this.app = (AppActivity) context;
    }

    public static String getPermission() {
        Log.e(TAG, "getPermission");
        GMMediationAdSdk.requestPermissionIfNecessary(app);
        return "";
    }

    /**
     * Always requests the vertical code id with orientation 1, whatever isVertical holds.
     */
    public static String loadVideo() {
        Log.e(TAG, "loadVideo");
        // 1 = 竖屏
        laodAdWithCallback(mVerticalCodeId, 1);
        return "";
    }

    /**
     * If the config is not loaded yet, the load happens later in configLoad. That load uses its
     * own choice from isVertical, not the codeId and orientation passed here.
     */
    private static void laodAdWithCallback(String codeId, int orientation) {
        if (GMMediationAdSdk.configLoadSuccess()) {// 判断当前config配置是否存在
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd(codeId, orientation);
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // 设置请求配置的监听回调，请求配置成功后再加载广告
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * Example: with isVertical true it calls loadAd(mVerticalCodeId, 1), which matches what
     * loadVideo would have requested.
     */
    private static GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            String codeId = null;
            int orientation;
            // 1 = 竖屏, 2 = 横屏
            if (isVertical) {
                codeId = mVerticalCodeId;
                orientation = 1;
            } else {
                codeId = mHorizontalCodeId;
                orientation = 2;
            }

            loadAd(codeId, orientation);
        }
    };

    /**
     * Attached to the ad in playRewardAD just before showRewardAd, so these callbacks fire only
     * for ads shown through that path.
     */
    private static GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Map customData = rewardItem.getCustomData();
            if (customData != null) {
                String adNetworkPlatName = (String) customData.get("adnName");
                switch (adNetworkPlatName) {
                    case "gdt":
                        Logger.d(TAG, "rewardItem gdt: " + customData.get("transId"));
                        break;
                }
            }
            Log.d(TAG, "激励视频播放完毕 验证是否有效发放奖励的回调");
            isRewarded = true;
        }

        // sendMsgToGame sends this value as both the event name and the message.
        @Override
        public void onRewardedAdShow() {
            Log.d(TAG, "广告的展示回调");
            //广告开始
            mInstace.sendMsgToGame(GMEventType.GM_VIDEO_ON_SHOW.getValue());
        }

        @Override
        public void onRewardClick() {
            Log.d(TAG, "注意Admob的激励视频不会回调该方法");
        }

        // Reports GM_VIDEO_AD_SUCCESS if either reward callback fired during playback and
        // GM_VIDEO_AD_FAIL otherwise. It then clears the flag and preloads the next ad.
        @Override
        public void onRewardedAdClosed() {
            Log.d(TAG, "广告关闭的回调");
            if (isRewarded) {
                mInstace.sendMsgToGame(GMEventType.GM_VIDEO_AD_SUCCESS.getValue());
            } else {
                mInstace.sendMsgToGame(GMEventType.GM_VIDEO_AD_FAIL.getValue());
            }
            isRewarded = false;
            loadVideo();
        }

        // A finished video counts as rewarded even if onRewardVerify never fires.
        @Override
        public void onVideoComplete() {
            Log.d(TAG, "频播放完毕的回调");
            isRewarded = true;
        }

        @Override
        public void onVideoError() {
            Log.d(TAG, "视频播放失败的回调");
            isRewarded = false;
        }

        @Override
        public void onSkippedVideo() {
        }

        // With a null error the logged code and message stay 0 and "". isRewarded is left as it
        // was, and a reload starts right after the game is told.
        @Override
        public void onRewardedAdShowFail(AdError error) {
            int code = 0;
            String msg = "";
            if (error != null) {
                code = error.thirdSdkErrorCode;
                msg = error.thirdSdkErrorMessage;
            }
            Log.d(TAG, "show失败回调, errCode: " + code + ", errMsg: " + msg);
            //广告失败,要重新加载广告
            mInstace.sendMsgToGame(GMEventType.GM_VIDEO_AD_LOAD_FAIL.getValue());
            loadVideo();
        }
    };

    /**
     * Builds a muted slot (volume 0) with reward amount 3, the given orientation and SurfaceView
     * playback. mttRewardAd is replaced before the result arrives, so an earlier unshown ad is
     * dropped.
     */
    public static void loadAd(String codeId, int orientation) {

        mttRewardAd = new GMRewardAd(app, codeId);
        isRewardReady = false;
        //设置广告请求参数
        Map<String, String> extraObject = new HashMap<>();
        extraObject.put("pangle", "pangle media_extra");
        extraObject.put("gdt", "gdt custom data");

        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true) // 静音
                .setVolume(0f)  // 音量
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇相关设置
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度相关设置
                .setCustomData(extraObject) // 自定义数据
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setOrientation(orientation)
                .setUseSurfaceView(true) // 使用SurfaceView播放视频广告
                .build();
        Log.e(TAG, "loadAd: " + codeId);
        //请求广告
        mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                Log.e(TAG, "onRewardVideoAdLoad");
                loadSuccess = true;
                isLoadFail = false;
                //加载广告成功，打印多阶底价相关信息
                List<GMAdEcpmInfo> multiFloorPriceList = mttRewardAd.getMultiBiddingEcpm();
                if (multiFloorPriceList != null) {
                    for (GMAdEcpmInfo info : multiFloorPriceList) {
                        Log.e(TAG, "***多阶+client相关信息*** AdNetworkPlatformId" + info.getAdNetworkPlatformId() + "  AdNetworkRitId:" + info.getAdNetworkRitId() + "  ReqBiddingType:" + info.getReqBiddingType() + "  PreEcpm:" + info.getPreEcpm() + "  LevelTag:" + info.getLevelTag() + "  ErrorMsg:" + info.getErrorMsg());
                    }
                }
                GMAdEcpmInfo best = mttRewardAd.getBestEcpm();
                if (best != null) {
                    Log.e(TAG, "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + best.getAdNetworkPlatformId() + "  AdNetworkRitId:" + best.getAdNetworkRitId() + "  ReqBiddingType:" + best.getReqBiddingType() + "  PreEcpm:" + best.getPreEcpm() + "  LevelTag:" + best.getLevelTag() + "  ErrorMsg:" + best.getErrorMsg());
                }
                List<GMAdEcpmInfo> cacheList = mttRewardAd.getCacheList();
                if (cacheList != null) {
                    for (GMAdEcpmInfo c : cacheList) {
                        Log.e(TAG, "***缓存池的全部信息*** AdNetworkPlatformId" + c.getAdNetworkPlatformId() + "  AdNetworkRitId:" + c.getAdNetworkRitId() + "  ReqBiddingType:" + c.getReqBiddingType() + "  PreEcpm:" + c.getPreEcpm() + "  LevelTag:" + c.getLevelTag() + "  ErrorMsg:" + c.getErrorMsg());
                    }
                }
                Log.e(TAG, "load RewardVideo ad success !" + mttRewardAd.isReady());
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                loadSuccess = true;
                isRewardReady = true;
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                loadSuccess = false;
                isLoadFail = true;
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }
        });
    }

    /**
     * Shows the ad when it is ready. It reloads if there is no ad object or the last load failed.
     * Any path that does not show sends GM_VIDEO_AD_NOT_REAY. Example: the ad exists, is not ready
     * and isLoadFail is false, so no load starts and only NOT_REAY is sent.
     */
    public void playRewardAD(String msg) {
        boolean success = false;
        if (mttRewardAd != null) {
            if (isRewardReady || mttRewardAd.isReady()) {
                // The listener must be set before showRewardAd so that the show, close and reward
                // callbacks reach it.
                mttRewardAd.setRewardAdListener(this.mTTRewardedAdListener);
                mttRewardAd.showRewardAd(this.app);

                success = true;
                Logger.e(TAG, "adNetworkPlatformId: " + mttRewardAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mttRewardAd.getAdNetworkRitId() + "   preEcpm: " + mttRewardAd.getPreEcpm());
            } else if (isLoadFail) {
                loadVideo();
            }
        } else {
            loadVideo();
        }

        if (!success) {
            sendMsgToGame(GMEventType.GM_VIDEO_AD_NOT_REAY.getValue());
        }

    }

    /**
     * The message doubles as the event name passed to PlatFormMgr.sendMsgToGame.
     */
    public void sendMsgToGame(String msg) {
        // 消息同时作为事件名发送
        PlatFormMgr.getInstance().sendMsgToGame(msg, msg);
    }

    /**
     * Each value equals its constant's name. The values are matched against incoming eventType
     * strings and also sent back to the game as event names.
     */
    public enum GMEventType {

        INIT("INIT"),
        GM_VIDEO_ON_SHOW("GM_VIDEO_ON_SHOW"),
        //广告奖励完成
        GM_VIDEO_AD_SUCCESS("GM_VIDEO_AD_SUCCESS"),
        //广告未获得奖励
        GM_VIDEO_AD_FAIL("GM_VIDEO_AD_FAIL"),
        //广告展示失败
        GM_VIDEO_AD_LOAD_FAIL("GM_VIDEO_AD_LOAD_FAIL"),
        //广告数据未准备好
        GM_VIDEO_AD_NOT_REAY("GM_VIDEO_AD_NOT_REAY");
        public String value;

        GMEventType(String v) {
            this.value = v;
        }

        public String getValue() {
            return this.value;
        }
    }
}
