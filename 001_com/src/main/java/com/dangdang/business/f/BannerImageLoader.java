/*
 * Loads a promotion banner image for a channel in two asynchronous steps and returns it scaled to
 * the screen width. loadImage starts a PromotionAtmosphereRequest. Its LoadCallback records the
 * colour and picks the image URL, then downloadImage fetches the picture through ImageLoader with
 * a DrawableLoadCallback. That callback crops the picture with cropBitmap, except for the mydd
 * channel, and calls the ImageCallback. The context, channel and backgroundColor fields carry
 * state across these callbacks, and loadImage does nothing unless create has set the context.
 */
package com.dangdang.business.f;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.dangdang.request.PromotionAtmosphereRequest;

/**
 * 描述: banner大图下载
 */
public class BannerImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface ImageCallback {
        void onImageLoaded(Bitmap bitmap, String backgroundColor);
    }

    Context context;
    String channel;
    /**
     * LoadCallback writes this before the download starts, and DrawableLoadCallback reads it when
     * it delivers the bitmap.
     */
    String backgroundColor;

    public static BannerImageLoader create(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1334, new Class[]{Context.class}, BannerImageLoader.class);
        if (result.isSupported) {
            return (BannerImageLoader) result.result;
        }
        BannerImageLoader bannerImageLoader = new BannerImageLoader();
        bannerImageLoader.context = context;
        return bannerImageLoader;
    }

    public final void loadImage(String channel, int height, ImageCallback callback) {
        if (PatchProxy.proxy(new Object[]{channel, height, callback}, this, changeQuickRedirect, false, 1335, new Class[]{String.class, int.class, ImageCallback.class}, void.class).isSupported) {
            return;
        }
        // Without a context neither the request nor the image load can run, so the call is dropped
        // and the callback is never invoked.
        if (this.context == null) {
            return;
        }
        this.channel = channel;
        PromotionAtmosphereRequest request = new PromotionAtmosphereRequest(this.context, this.channel);
        // The loading indicator and the error toast are turned off, so the banner fetch runs
        // without visible feedback.
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new LoadCallback(this, request, channel, height, callback));
    }

    /**
     * Static, so the callbacks pass the loader in explicitly; an empty URL ends the chain without
     * calling back.
     */
    static void downloadImage(BannerImageLoader bannerImageLoader, String imageUrl, int height, ImageCallback callback) {
        if (!PatchProxy.proxy(new Object[]{imageUrl, height, callback}, bannerImageLoader, changeQuickRedirect, false, 1336, new Class[]{String.class, int.class, ImageCallback.class}, void.class).isSupported && !CommonUtils.isEmptyString(imageUrl)) {
            ImageLoader.getInstance().loadCallbackRaw(bannerImageLoader.context, imageUrl, new DrawableLoadCallback(bannerImageLoader, callback, height));
        }
    }

    /**
     * Scales the source so its width matches the screen, then cuts a band of the requested height
     * from the vertical centre. A null source or a non-positive height returns the source
     * unchanged.
     */
    final Bitmap cropBitmap(Bitmap source, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source, height}, this, changeQuickRedirect, false, 1337, new Class[]{Bitmap.class, int.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        } else if (source == null || height <= 0) {
            return source;
        } else {
            int screenWidth = CommonUtils.getScreenWidth(this.context);
            int sourceHeight = source.getHeight();
            int sourceWidth = source.getWidth();
            // With a 1080 screen and a 540x300 source, v is 2.0, so the scaled bitmap is about
            // 1080x600.
            float v = ((float) screenWidth) / ((float) sourceWidth);
            Matrix matrix = new Matrix();
            matrix.postScale(v, v);
            Bitmap scaleBitmap = null;
            try {
                scaleBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
            // Falls back to the unscaled source when scaling threw or the source has no height.
            if (scaleBitmap == null || sourceHeight <= 0) {
                return source;
            }
            int scaledBitmapHeight = scaleBitmap.getHeight();
            // With a scaled height of 600 and a requested height of 400, (600-400)/2 = 100, so
            // rows 100 to 499 are kept; an odd difference rounds down.
            int clippingHeight = (scaledBitmapHeight - height) / 2;
            Bitmap bitmap = null;
            if (clippingHeight > 0) {
                try {
                    bitmap = Bitmap.createBitmap(scaleBitmap, 0, clippingHeight, screenWidth, height);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Bitmap.createBitmap can return the source itself, so the scaled copy is recycled
                // only when it is a separate bitmap.
                if (scaleBitmap != source && !scaleBitmap.isRecycled()) {
                    scaleBitmap.recycle();
                }
            } else {
                // When the scaled image is no taller than requested, it is returned whole rather
                // than padded.
                bitmap = scaleBitmap;
            }
            if (source.isRecycled()) {
                return bitmap;
            }
            source.isRecycled();
            return bitmap;
        }
    }
}
