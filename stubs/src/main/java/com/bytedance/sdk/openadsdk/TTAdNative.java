/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdNative (ad SDK, not served): loads ads.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Only the splash and native loads are declared here, while the ad SDK's interface also declares
 * others such as loadRewardVideoAd and loadFullScreenVideoAd.
 */
public interface TTAdNative {

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    void loadNativeAd(AdSlot adSlot, NativeAdListener listener);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }
}
