// Stand-in for the ad mediation SDK: the request parameters of one ad load. Only what a rewarded
// load logs is kept; the other settings change nothing here.
package com.bytedance.msdk.api;

import java.util.Map;

public class AdSlot {
    private String userID;
    private Map<String, String> customData;
    private int orientation;

    @Override
    public String toString() {
        return "userID=" + userID + " customData=" + customData + " orientation=" + orientation;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * In this stub the ad style, video option, image size and reward name and amount are
         * dropped; the SDK's builder keeps them for the request.
         */
        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption videoOption) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setCustomData(Map<String, String> customData) {
            slot.customData = customData;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
