/*
 * Listens for a GIF animation completing, then hides the image and removes it from the container,
 * both of which are passed in at construction.
 */
package com.dangdang.buy2.redenvelope.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.AnimationListener;

public final class RedEnvelopeGifListener implements AnimationListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final RedEnvelopeView redEnvelopeView;
    final ImageView image;
    final ViewGroup container;

    RedEnvelopeGifListener(final RedEnvelopeView view, final ImageView image, final ViewGroup container)
    {
        this.redEnvelopeView = view;
        this.image = image;
        this.container = container;
    }

    @Override
    public final void onAnimationCompleted(final int loopNumber)
    {
        // If a hot patch handles this call, the image stays as it is.
        if (PatchProxy.proxy(new Object[]{loopNumber}, this, changeQuickRedirect, false, 22193, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
        {
            return;
        }
        // This runs for each completed loop. A later call finds no child to remove, so removeView
        // does nothing then.
        image.setVisibility(View.GONE);
        container.removeView(image);
    }
}
