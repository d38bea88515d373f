/*
 * Glide target with no view, used by loadWithPlaceholders, that passes the finished drawable to an
 * ImageLoadListener. Only successful loads reach the listener; placeholder and error drawables go
 * to SimpleTarget callbacks that are not overridden here.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListenerTarget extends SimpleTarget {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * May be null, and then onResourceReady does nothing.
     */
    final ImageLoadListener listener;
    final ImageLoaderImpl owner;

    ListenerTarget(ImageLoaderImpl owner, ImageLoadListener imageLoadListener) {
        this.owner = owner;
        this.listener = imageLoadListener;
    }

    @Override
    public void onResourceReady(@NonNull Object obj, @Nullable Transition transition) {
        Drawable drawable = (Drawable) obj;
        // When PatchProxy reports a replacement, the listener is not called here.
        if (PatchProxy.proxy(new Object[]{drawable, transition}, this, patchRedirect, false, 33802, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported) {
            return;
        } else if (listener != null) {
            listener.onLoadCompleted(drawable);
        }
    }
}
