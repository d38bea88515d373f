/*
 * Shows an animated GIF in a given ImageView. When Glide delivers a GifDrawable, the target sets
 * its loop count, attaches it to the view and starts playback. Any other Drawable type is ignored,
 * so non-GIF results never reach the view through this target.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GifImageTarget2 extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {
    public static ChangeQuickRedirect quickRedirect;
    final int loopCount;
    /**
     * Must be non-null: onResourceReady calls setImageDrawable on it without a check.
     */
    final ImageView imageView;

    final ImageLoaderImpl options;

    GifImageTarget2(ImageLoaderImpl options, int loopCount, ImageView imageView) {
        this.options = options;
        // The GIF is played once regardless of the requested count.
        this.loopCount = 1;
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        if (PatchProxy.proxy(new Object[]{resource, transition}, this, quickRedirect, false, 33806, new Class[]{Drawable.class, com.bumptech.glide.request.transition.Transition.class}, Void.TYPE).isSupported) {
            return;
        }
        // The loop count and the view are set before start(), so playback begins already attached
        // and limited to the stored count.
        if (resource instanceof GifDrawable) {
            ((GifDrawable) resource).setLoopCount(this.loopCount);
            this.imageView.setImageDrawable(resource);
            ((GifDrawable) resource).start();
        }
    }
}
