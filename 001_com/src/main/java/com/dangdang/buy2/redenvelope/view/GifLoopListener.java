/*
 * Cleans up the one-shot GIF overlay that RedEnvelopeView.showOpen adds to the parent. When the
 * GifDrawable reports its loop done, the ImageView is hidden and removed from the ViewGroup it was
 * added to.
 */
package com.dangdang.buy2.redenvelope.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.AnimationListener;

/**
 * gif 图播放完监听类
 */
public final class GifLoopListener implements AnimationListener {

    final RedEnvelopeView view;
    final ViewGroup parent;

    final ImageView image;

    /**
     * One listener is built per overlay, holding that overlay and the parent it was added to.
     */
    GifLoopListener(RedEnvelopeView view, ImageView image, ViewGroup parent) {
        this.view = view;
        this.image = image;
        this.parent = parent;
    }

    @Override
    public final void onAnimationCompleted(int loopNumber) {
        if (PatchProxy.proxy(new Object[]{new Integer(loopNumber)}, this, patchRedirect, false, 18770, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        image.setVisibility(View.GONE);
        parent.removeView(image);
    }

    public static ChangeQuickRedirect patchRedirect;
}
