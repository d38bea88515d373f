/*
 * Acts as the Glide target itself, with no view attached. A loaded Drawable goes to the
 * ImageLoadListener's onLoadCompleted, and a failed load goes to its onLoadFailed. Each callback
 * first checks the quickRedirect proxy and stops there when it is supported.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CallbackImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {
    public static ChangeQuickRedirect quickRedirect;
    final ImageLoadListener callback;

    final ImageLoaderImpl options;

    CallbackImageTarget(ImageLoaderImpl options, ImageLoadListener callback) {
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable placeholder) {
        if (PatchProxy.proxy(new Object[]{placeholder}, this, quickRedirect, false, 33811, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass handling runs before the listener is told; with a null callback, failure
        // ends after that step.
        super.onLoadFailed(placeholder);
        if (this.callback != null) {
            this.callback.onLoadFailed();
        }
    }

    @Override
    public final void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        // Either a supported redirect or a missing callback ends the method, so the drawable is
        // dropped when no listener was given.
        if (PatchProxy.proxy(new Object[]{resource, transition}, this, quickRedirect, false, 33810, new Class[]{Drawable.class, com.bumptech.glide.request.transition.Transition.class}, Void.TYPE).isSupported || this.callback == null) {
            return;
        }
        this.callback.onLoadCompleted(resource);
    }
}
