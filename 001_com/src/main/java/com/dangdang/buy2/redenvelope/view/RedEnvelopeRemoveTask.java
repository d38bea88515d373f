/*
 * Runnable that RedEnvelopeAnimationListener posts when its animation ends. It hides that
 * listener's image and removes it from the listener's container.
 */
package com.dangdang.buy2.redenvelope.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedEnvelopeRemoveTask implements Runnable
{
    public static ChangeQuickRedirect changeQuickRedirect;

    final RedEnvelopeAnimationListener listener;

    RedEnvelopeRemoveTask(final RedEnvelopeAnimationListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22192, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Both views are read from the listener when the task runs, not copied into the task.
        listener.envelopeImage.setVisibility(View.GONE);
        listener.container.removeView(listener.envelopeImage);
    }
}
