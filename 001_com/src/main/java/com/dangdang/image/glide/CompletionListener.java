/*
 * Glide request listener that ImageLoaderImpl.loadWithListener attaches so that a successful
 * drawable load is passed on to an ImageLoadListener. onLoadFailed does nothing but return false,
 * and both callbacks return false, so Glide still hands the resource or error drawable to the
 * target itself.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CompletionListener implements RequestListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * May be null, and then onResourceReady skips the callback.
     */
    final ImageLoadListener listener;
    final ImageLoaderImpl owner;

    CompletionListener(ImageLoaderImpl owner, ImageLoadListener imageLoadListener) {
        this.owner = owner;
        this.listener = imageLoadListener;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource2 = (Drawable) resource;
        // The arguments are boxed into an array, with the boolean as byte 1 or 0, so
        // PatchProxy.proxy can report whether a replacement handles this call; if it does, its
        // Boolean result is returned in place of the body below.
        Object[] objArr = new Object[5];
        objArr[0] = resource2;
        objArr[1] = model;
        objArr[2] = target;
        objArr[3] = dataSource;
        objArr[4] = isFirstResource ? (byte) 1 : (byte) 0;
        PatchProxyResult result = PatchProxy.proxy(objArr, this, patchRedirect, false, 33803, new Class[]{Drawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (listener != null) {
            listener.onLoadCompleted(resource2);
        }
        // Returning false lets Glide go on to set the drawable on the target, so the listener is
        // told before the view shows the image.
        return false;
    }
}
