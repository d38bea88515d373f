/*
 * Glide target with no view that forwards the loaded Drawable, or a failure, to a LoadListener. It
 * is the only way GlideImageLoader.loadWithCallback reports a result.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 将加载成功或失败回调给 LoadListener 的Target
 */
public final class CallbackTarget extends SimpleTarget
{
    public static ChangeQuickRedirect changeQuickRedirect;

    final GlideImageLoader loader;
    final LoadListener listener;

    CallbackTarget(GlideImageLoader loader, LoadListener listener) {
        super();
        this.loader = loader;
        this.listener = listener;
    }

    /**
     * 资源加载成功后的回调
     */
    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        // The listener is called only when PatchProxy does not take over and a listener was
        // supplied; with a null listener the Drawable is dropped.
        if(!PatchProxy.proxy(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 29043, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported
                && listener != null)
            listener.onLoadCompleted(drawable);
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        if(PatchProxy.proxy(new Object[]{errorDrawable}, this, changeQuickRedirect, false, 29044, new Class[]{Drawable.class}, Void.TYPE).isSupported){
            return;
        }
        // SimpleTarget's failure handling runs first, then the listener, if any, is told without
        // the error drawable.
        super.onLoadFailed(errorDrawable);
        if(listener != null) listener.onLoadFailed();

    }
}
