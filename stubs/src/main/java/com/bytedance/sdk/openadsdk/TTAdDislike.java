/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdDislike (ad SDK, not served): an ad's "not
 * interested" dialog.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    void setDislikeInteractionCallback(DislikeInteractionCallback callback);

    void showDislikeDialog();

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
