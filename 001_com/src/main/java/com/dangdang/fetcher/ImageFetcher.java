package com.dangdang.fetcher;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads a picture from its address into a view and tells the listener when it has arrived, so
 * that the caller can work on the loaded bitmap.
 */
public final class ImageFetcher {
    private static final ImageFetcher INSTANCE = new ImageFetcher();

    private ImageFetcher() {
    }

    public static ImageFetcher getInstance() {
        return INSTANCE;
    }

    public final void loadImage(Context context, String url, ImageView imageView, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, imageView, listener);
    }
}
