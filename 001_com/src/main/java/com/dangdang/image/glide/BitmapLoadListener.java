/*
 * Wraps each Bitmap that a Glide request delivers in a BitmapDrawable and passes it to the app's
 * ImageLoadListener, if one was given. Both Glide callbacks return false, so Glide still hands the
 * result or the failure on to the request's target, and a failed load is never reported to the
 * callback.
 */
package com.dangdang.image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BitmapLoadListener implements com.bumptech.glide.request.RequestListener<Bitmap> {
    /**
     * Static redirect consulted first in onResourceReady; the normal body runs only when the proxy
     * result is not supported.
     */
    public static ChangeQuickRedirect quickRedirect;

    final ImageLoaderImpl options;
    final com.dangdang.image.ImageLoadListener callback;

    BitmapLoadListener(ImageLoaderImpl options, com.dangdang.image.ImageLoadListener callback) {
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // The boolean argument is boxed as a Byte, 1 for true and 0 for false, alongside the
        // parameter types; when the proxy reports isSupported its Boolean result is returned in
        // place of the body below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 33809, new Class[]{Bitmap.class, Object.class, com.bumptech.glide.request.target.Target.class, com.bumptech.glide.load.DataSource.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The null check lets this listener be built without a callback, in which case a success
        // is passed to Glide alone.
        if (this.callback != null) {
            this.callback.onLoadCompleted(new BitmapDrawable(resource));
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }
}
