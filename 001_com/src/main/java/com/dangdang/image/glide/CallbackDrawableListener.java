package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.b.ab;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Keeps the callback passed in, so a non-null callback receives every drawable this override gets.
 */
public final class CallbackDrawableListener implements com.bumptech.glide.e.g<Drawable> {
    public static ChangeQuickRedirect quickRedirect;

    final ImageLoaderImpl options;
    final com.dangdang.image.ImageLoadListener callback;

    CallbackDrawableListener(ImageLoaderImpl options, com.dangdang.image.ImageLoadListener callback) {
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final boolean a(Drawable resource, Object model, com.bumptech.glide.e.a.i<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        // If a patch handles the call, its result is returned instead and the callback is not
        // called.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 33807, new Class[]{Drawable.class, Object.class, com.bumptech.glide.e.a.i.class, com.bumptech.glide.load.a_2.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // With a null callback the load is only observed. False is returned either way.
        if (this.callback != null) {
            this.callback.onLoadCompleted(resource);
        }
        return false;
    }

    @Override
    public final boolean a(@Nullable ab e) {
        // Failures are not forwarded to callback. This override always returns false.
        return false;
    }
}
