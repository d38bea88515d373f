/*
 * RequestListener for Drawables whose constructor accepts an ImageLoadListener but stores null
 * instead. As a result onResourceReady reaches no callback, and only the redirect proxy can change
 * its outcome. Both methods return false, leaving Glide to deliver the success or failure to the
 * target.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NoCallbackDrawableListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    public static ChangeQuickRedirect quickRedirect;

    final ImageLoaderImpl options;
    final com.dangdang.image.ImageLoadListener callback;

    /**
     * The callback argument is not kept; the field is null for every instance.
     */
    NoCallbackDrawableListener(ImageLoaderImpl options, com.dangdang.image.ImageLoadListener callback) {
        this.options = options;
        this.callback = null;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // isFirstResource is boxed as Byte 1 or 0; a supported proxy result is returned as a
        // Boolean instead of running the body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 33808, new Class[]{Drawable.class, Object.class, com.bumptech.glide.request.target.Target.class, com.bumptech.glide.load.DataSource.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.callback != null) {
            this.callback.onLoadCompleted(resource);
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
