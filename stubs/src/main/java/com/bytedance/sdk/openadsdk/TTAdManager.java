/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdManager (ad SDK, not served): hands out a
 * TTAdNative that never has an ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    /**
     * The SDK's error code for "no ad to serve".
     */
    private static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
                listener.onError(NO_AD, "no ad");
            }

            @Override
            public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
                listener.onError(NO_AD, "no ad");
            }
        };
    }
}
