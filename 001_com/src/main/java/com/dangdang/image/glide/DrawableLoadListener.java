/*
 * Glide RequestListener for Drawables whose constructor takes no callback and stores null in that
 * field. On success it runs the redirect check and then returns false without notifying anything.
 * On failure it also returns false, so in both cases Glide continues on to the request's target.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DrawableLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    public static ChangeQuickRedirect quickRedirect;

    final ImageLoaderImpl options;
    final com.dangdang.image.ImageLoadListener callback;

    /**
     * Only options is supplied; the callback field is fixed to null for every instance.
     */
    DrawableLoadListener(ImageLoaderImpl options) {
        this.options = options;
        this.callback = null;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // isFirstResource is boxed as Byte 1 for true or 0 for false; a supported proxy replaces
        // the body with its Boolean result.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 33804, new Class[]{Drawable.class, Object.class, com.bumptech.glide.request.target.Target.class, com.bumptech.glide.load.DataSource.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.callback != null) {
            this.callback.onLoadCompleted(resource);
        }
        // False tells Glide the event was not consumed, so the target still receives the resource.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
