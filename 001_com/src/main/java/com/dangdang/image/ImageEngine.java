/*
 * Contract for the backend that fetches, decodes and shows images; ImageLoader holds one
 * implementation and forwards each request to it after its own context check and url rewrite.
 * Methods cover loading into an ImageView or any View, loads reported only to a listener, a
 * returned Bitmap, drawable resources, and pausing, resuming and clearing caches.
 */
package com.dangdang.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

public interface ImageEngine {


    void load(Context context, String url, ImageView imageView);

    void loadRewritten(Context context, String url, ImageView imageView);

    void loadWithSize(Context context, String url, ImageView imageView, int size);

    void loadDefault(Context context, String url, ImageView imageView);

    void loadAnimated(Context context, String url, ImageView imageView);

    void loadWithListener(Context context, String url, ImageView imageView, ImageLoadListener loadListener);

    void loadIntoView(Context context, String url, View targetView);

    void loadWithOptionsAndListener(Context context, String url, ImageView imageView, @Nullable RequestBuilder option, @Nullable ImageLoadListener loadListener);

    void loadPreview(Context context, String url, ImageView imageView);

    void loadCallbackOnly(Context context, String url, ImageLoadListener loadListener);

    Bitmap loadBitmap(Context context, String url);

    /**
     * ImageLoader.loadFile calls this with a local file's absolute path, not a web url.
     */
    void loadThumbnail(Context context, String url, ImageView imageView);

    /**
     * temporaryName holds a file's absolute path when ImageLoader.loadFileWithOptions calls this.
     */
    void loadWithOptions(Context context, String temporaryName, ImageView targetView, RequestBuilder option);

    void loadResource(Context context, int resId, ImageView imageView);

    void loadResourceWithSize(Context context, int resId, ImageView imageView, int size);

    void loadResourceWithOptions(Context context, int resId, ImageView imageView, RequestBuilder requestBuilder);

    /**
     * No view is given, so the result reaches the caller only through loadListener; ImageLoader
     * passes url here without rewriting it.
     */
    void loadWithPlaceholders(Context context, String url, @DrawableRes int defaultResId, @DrawableRes int loadingResId, ImageLoadListener loadListener);

    void pauseRequests(Context context);

    void resumeRequests(Context context);

    void clearMemory(Context context);

    void trimMemory(Context context, int level);

    void clearDiskCache(Context context);

}
