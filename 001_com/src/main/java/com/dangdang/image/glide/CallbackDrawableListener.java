/*
 * Passes a Drawable loaded by Glide straight to the app's ImageLoadListener, when one was
 * supplied, without converting it. Both methods return false, leaving Glide to deliver the
 * resource or the error to the target as usual, so a failed load is not passed on to the callback.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CallbackDrawableListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    public static ChangeQuickRedirect quickRedirect;

    final ImageLoaderImpl options;
    final com.dangdang.image.ImageLoadListener callback;

    CallbackDrawableListener(ImageLoaderImpl options, com.dangdang.image.ImageLoadListener callback) {
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Same redirect check as elsewhere: isFirstResource travels as Byte 1 or 0, and a
        // supported proxy result short-circuits with its Boolean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 33807, new Class[]{Drawable.class, Object.class, com.bumptech.glide.request.target.Target.class, com.bumptech.glide.load.DataSource.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.callback != null) {
            this.callback.onLoadCompleted(resource);
        }
        // Returning false rather than true marks the event as not consumed, so the request's
        // target still receives the drawable after the callback runs.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
