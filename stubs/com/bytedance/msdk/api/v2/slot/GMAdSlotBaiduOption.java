/*
 * Stand-in for the GroMore SDK's Baidu slot options (an ad service, not rebuilt): none are set here.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {

    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
