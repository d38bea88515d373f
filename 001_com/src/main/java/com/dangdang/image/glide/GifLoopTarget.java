/*
 * Target that plays a GIF a caller-chosen number of times in an ImageView, used by
 * GlideImageLoader.loadResourceWithSize. It sets the loop count on the GifDrawable before starting
 * it.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加载Gif并按指定次数播放的Target
 */
public final class GifLoopTarget extends SimpleTarget
{
    public static ChangeQuickRedirect changeQuickRedirect;

    final GlideImageLoader loader;

    /**
     * Gif播放次数
     */
    final int loopCount;

    final ImageView imgView;

    GifLoopTarget(GlideImageLoader glideImageLoader, int loopCount, ImageView imgView)
    {
        super();
        this.loader = glideImageLoader;
        this.loopCount = loopCount;
        this.imgView = imgView;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        // Only a GifDrawable is handled; a still image is never set into imgView, so the view
        // keeps what it already showed.
        if (!PatchProxy.proxy(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 29036, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported
                && drawable instanceof GifDrawable)
        {
            GifDrawable resource = (GifDrawable) drawable;
            //设置播放次数
            resource.setLoopCount(loopCount);
            imgView.setImageDrawable(drawable);
            // start() comes last, after the loop count is set and the drawable is attached to the
            // view.
            resource.start();
        }
    }
}
