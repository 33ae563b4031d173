/*
 * Stand-in for the GroMore SDK's GMAdEcpmInfo (an ad service, not rebuilt): the price facts of one
 * loaded ad, as the stand-in knows them.
 */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String adNetworkPlatformId;
    private final String adNetworkRitId;

    public GMAdEcpmInfo(String adNetworkPlatformId, String adNetworkRitId) {
        this.adNetworkPlatformId = adNetworkPlatformId;
        this.adNetworkRitId = adNetworkRitId;
    }

    public String getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getPreEcpm() {
        return "0";
    }

    public String getLevelTag() {
        return "";
    }

    public String getErrorMsg() {
        return "";
    }
}
