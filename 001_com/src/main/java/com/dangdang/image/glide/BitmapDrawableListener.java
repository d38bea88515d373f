/*
 * Glide request listener for Bitmap loads. On success it wraps the decoded Bitmap in a
 * BitmapDrawable for the caller's LoadListener. It then returns false, so Glide still hands the
 * Bitmap to the target. Failures never reach the LoadListener.
 */
package com.dangdang.image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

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
 * 加载状态监听, 加载的资源为 Bitmap, 包装成 BitmapDrawable 回调; listener 由构造参数传入
 */
public final class BitmapDrawableListener implements RequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GlideImageLoader loader;
    final LoadListener listener;

    /**
     * The listener argument is stored in the field.
     */
    BitmapDrawableListener(GlideImageLoader loader, LoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    /**
     * The Bitmap is wrapped in a new BitmapDrawable only when a listener exists.
     * False is always returned.
     */
    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast runs before PatchProxy is consulted, so a non-Bitmap resource throws
        // ClassCastException even when the call would be redirected.
        Bitmap bitmap = (Bitmap) resource;
        // isFirstResource is passed as byte 1 or 0. When PatchProxy reports the call as supported,
        // its boxed Boolean is returned and nothing below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, model, target, dataSource, isFirstResource ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 29042, new Class[]{Bitmap.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (listener != null) {
                listener.onLoadCompleted(new BitmapDrawable(bitmap));
            }
        // Returning false leaves the request unhandled by this listener, so Glide goes on to
        // deliver the resource to its target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        // No LoadListener callback is made on failure; false lets Glide run the target's own
        // failure handling.
        return false;
    }
}
