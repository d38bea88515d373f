/*
 * Request listener attached by GlideImageLoader.loadWithOptions when a RequestBuilder is supplied.
 * On success it hands the Drawable to the LoadListener and returns false, so Glide still applies
 * it to the ImageView under the given options.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 加载状态监听, 回调的资源为 Drawable类型
 */
public final class DrawableCompletionListener implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GlideImageLoader loader;
    final LoadListener listener;

    DrawableCompletionListener(GlideImageLoader loader, LoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // A redirected call returns the proxy's Boolean; isFirstResource is packed as byte 1 or 0
        // to fill the Boolean.TYPE slot.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable, model, target, dataSource, isFirstResource ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 29040, new Class[]{Drawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (listener != null) {
                // A null listener, which loadWithOptions accepts, is skipped silently.
                listener.onLoadCompleted(drawable);
            }
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        // Failure is not passed on; returning false leaves error handling to Glide's target.
        return false;
    }
}
