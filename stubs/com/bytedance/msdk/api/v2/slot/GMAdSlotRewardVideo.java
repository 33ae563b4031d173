/*
 * Stand-in for the GroMore SDK's rewarded video slot (an ad service, not rebuilt): it keeps the
 * values that the stand-in ad reports back.
 */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

public class GMAdSlotRewardVideo {
    public Map<String, String> customData;
    private String rewardName;
    private int rewardAmount;
    private String userID;
    private int orientation;

    @Override
    public String toString() {
        return rewardAmount + " " + rewardName + " for " + userID + ", orientation " + orientation;
    }

    public static class Builder {
        private final GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo();

        /**
         * setMuted, setVolume, the GDT and Baidu options and setUseSurfaceView drop their argument
         * in this stub, unlike the GroMore builder, which keeps them on the slot.
         */
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            return this;
        }

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            return this;
        }

        public Builder setCustomData(Map<String, String> customData) {
            slot.customData = customData;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return slot;
        }
    }
}
