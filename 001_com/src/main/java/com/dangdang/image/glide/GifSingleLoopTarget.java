/*
 * Target used by the three-argument GlideImageLoader.loadUrl. When the result is a GIF it puts it
 * in the ImageView and plays it once.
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
 * 加载Gif并只播放一次的Target
 */
public final class GifSingleLoopTarget extends SimpleTarget
{
    public static ChangeQuickRedirect changeQuickRedirect;

    final GlideImageLoader loader;

    /**
     * Gif播放次数, 固定为1
     */
    final int loopCount;

    final ImageView imgView;

    GifSingleLoopTarget(GlideImageLoader glideImageLoader, int loopCount, ImageView imgView) {
        super();
        this.loader = glideImageLoader;
        // The loopCount argument is ignored and the field is always 1, so a caller passing 3 still
        // gets one playback.
        this.loopCount = 1;
        this.imgView = imgView;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        // Non-GIF results, such as a still image, are dropped and the ImageView is left unchanged.
        if (!PatchProxy.proxy(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 29039, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported
                && drawable instanceof GifDrawable)
        {
            GifDrawable resource = (GifDrawable) drawable;
            //设置播放次数
            resource.setLoopCount(loopCount);
            imgView.setImageDrawable(drawable);
            resource.start();
        }
    }
}
