/*
 * Glide target used by loadResourceWithSize that plays a GIF a fixed number of times in an
 * ImageView. It acts only when the decoded drawable is a GifDrawable; any other drawable is
 * ignored and the view stays unchanged.
 */
package com.dangdang.image.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GifImageTarget extends SimpleTarget {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Passed to GifDrawable.setLoopCount before playback starts.
     */
    final int loopCount;
    final ImageView imageView;
    final ImageLoaderImpl owner;

    GifImageTarget(ImageLoaderImpl owner, int loopCount, ImageView imageView) {
        this.owner = owner;
        this.loopCount = loopCount;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Drawable drawable = (Drawable) obj;
        if (PatchProxy.proxy(new Object[]{drawable, transition}, this, patchRedirect, false, 33801, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported) {
            return;
        } else if (drawable instanceof GifDrawable) {
            GifDrawable realDrawable = (GifDrawable) drawable;
            // The loop count is set before the drawable is attached and started, so the first
            // playback already uses it.
            realDrawable.setLoopCount(loopCount);
            imageView.setImageDrawable(drawable);
            realDrawable.start();
        }
    }
}
