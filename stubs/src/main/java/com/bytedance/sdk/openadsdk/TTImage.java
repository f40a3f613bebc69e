/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTImage (ad SDK, not served): a picture of an ad.
 */
package com.bytedance.sdk.openadsdk;

public interface TTImage {

    boolean isValid();

    String getImageUrl();
}
