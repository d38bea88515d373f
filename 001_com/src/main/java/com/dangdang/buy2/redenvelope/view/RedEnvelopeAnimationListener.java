/*
 * Hides and removes an envelope image once a view animation ends. The listener keeps the container
 * and the image, and its end callback posts a RedEnvelopeRemoveTask that reads those same fields
 * back to do the removal.
 */
package com.dangdang.buy2.redenvelope.view;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedEnvelopeAnimationListener implements Animation.AnimationListener
{
    /**
     * Hot-patch hook: when a patch is registered for a guarded method, that method runs the patch
     * and returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final RedEnvelopeView redEnvelopeView;
    final ViewGroup container;
    final ImageView envelopeImage;

    RedEnvelopeAnimationListener(final RedEnvelopeView redEnvelopeView, final ViewGroup container, final ImageView envelopeImage)
    {
        this.redEnvelopeView = redEnvelopeView;
        this.container = container;
        this.envelopeImage = envelopeImage;
    }

    @Override
    public final void onAnimationStart(final Animation animation)
    {
    }

    @Override
    public final void onAnimationEnd(final Animation animation)
    {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 22191, new Class[]{Animation.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // Posting the removal to the container's queue defers it until after this callback
        // returns, so the container is not changed while it is still dispatching the animation
        // end.
        container.post(new RedEnvelopeRemoveTask(this));
    }

    @Override
    public final void onAnimationRepeat(final Animation animation)
    {
    }
}
