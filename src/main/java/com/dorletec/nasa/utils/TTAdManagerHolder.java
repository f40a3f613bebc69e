/*
 * Lazily creates one TTAdManager and then returns that same one.
 */
package com.dorletec.nasa.utils;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the app's one ad manager.
 */
public class TTAdManagerHolder {

    private static TTAdManager sManager;

    /**
     * Synchronized so that concurrent first calls create only one manager.
     */
    public static synchronized TTAdManager get() {
        if (sManager == null) {
            sManager = new TTAdManager();
        }
        return sManager;
    }
}
