/*
 * Static helpers that load an image URL into an ImageView through Glide with a cross-fade. load
 * keeps the original download in the disk cache. loadAll bypasses both the memory and disk caches,
 * so every call fetches the image again. Each method has an Activity overload, which the compiler
 * picks for Activity-typed arguments and which silently skips the request once the activity is
 * destroyed.
 */
package com.dorletec.nasa.component;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    public static void load(Activity activity, String url, ImageView imageView) {
        // A destroyed activity gets no request at all, so the view keeps whatever it already
        // showed; Glide rejects loads tied to a destroyed activity.
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(url)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }
    }

    public static void loadAll(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .crossFade()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadAll(Activity activity, String url, ImageView imageView) {
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(url)
                    .crossFade()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }
}
