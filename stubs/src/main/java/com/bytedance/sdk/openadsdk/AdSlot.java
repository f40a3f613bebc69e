/*
 * Stand-in for com.bytedance.sdk.openadsdk.AdSlot (ad SDK, not served): what an ad request asks
 * for. The stand-in serves no ads, so nothing reads it back.
 */
package com.bytedance.sdk.openadsdk;

/**
 * The stub has no getters, unlike the ad SDK's AdSlot, which exposes getCodeId, getAdCount and the
 * other values its builder sets.
 */
public class AdSlot {
    private String mCodeId;
    private boolean mSupportDeepLink;
    private int mImageWidth;
    private int mImageHeight;
    private int mNativeAdType;
    private int mAdCount = 1;

    public static class Builder {
        private AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            mSlot.mSupportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.mImageWidth = width;
            mSlot.mImageHeight = height;
            return this;
        }

        public Builder setNativeAdType(int nativeAdType) {
            mSlot.mNativeAdType = nativeAdType;
            return this;
        }

        public Builder setAdCount(int adCount) {
            mSlot.mAdCount = adCount;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
