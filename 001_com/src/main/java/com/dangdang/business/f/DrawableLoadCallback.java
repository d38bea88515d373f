/*
 * Receives the downloaded banner drawable, converts it to a bitmap and passes it to the caller's
 * ImageCallback together with the colour stored on the owning loader. For the mydd channel the
 * bitmap goes out as downloaded. For other channels the owner's cropBitmap first cuts it to the
 * stored height.
 */
package com.dangdang.business.f;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述: 活动banner大图下载回调
 */
public final class DrawableLoadCallback extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BannerImageLoader owner;
    final BannerImageLoader.ImageCallback callback;
    final int height;

    DrawableLoadCallback(BannerImageLoader bannerImageLoader, BannerImageLoader.ImageCallback imageCallback, int height) {
        this.owner = bannerImageLoader;
        this.callback = imageCallback;
        this.height = height;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if(PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 1339, new Class[]{Drawable.class}, void.class).isSupported) {
            return;
        }
        try {
            Bitmap drawableBitmap = CommonUtils.getDrawableBitmap(drawable);
            // If the drawable cannot be converted, or no callback was given, the load ends
            // silently.
            if (drawableBitmap != null && this.callback != null) {
                // This reads the owner's channel field, which holds the value from the latest
                // loadImage call rather than one captured here.
                if ("mydd".equals(this.owner.channel)) {
                    this.callback.onImageLoaded(drawableBitmap, this.owner.backgroundColor);
                    return;
                }
                Bitmap bitmap = this.owner.cropBitmap(drawableBitmap, this.height);
                this.callback.onImageLoaded(bitmap, this.owner.backgroundColor);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
