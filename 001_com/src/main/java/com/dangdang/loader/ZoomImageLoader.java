package com.dangdang.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.listener.IndexListener;
import com.dangdang.buy2.widget.ScalableImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads big images into the zoomable views of the image viewer. When an image has arrived it is
 * shown in its view and the listener learns the position that is now loaded.
 */
public final class ZoomImageLoader {
    private static final ZoomImageLoader INSTANCE = new ZoomImageLoader();

    private ZoomImageLoader() {
    }

    public static ZoomImageLoader getInstance() {
        return INSTANCE;
    }

    public final void loadImage(Context context, String url, final ScalableImageView view, final IndexListener listener,
                                DisplayImageOptions options, final int position) {
        ImageLoader.getInstance().loadImage(url, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View loadedView, Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                view.setBitmap(bitmap);
                if (listener != null) {
                    listener.onIndexChanged(position);
                }
            }
        });
    }
}
