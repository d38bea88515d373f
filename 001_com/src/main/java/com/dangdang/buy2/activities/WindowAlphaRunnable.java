/*
 * Runnable that sets the activity window's alpha to the value given at construction. It reads the
 * window's LayoutParams, changes the alpha and writes them back.
 */
package com.dangdang.buy2.activities;

import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WindowAlphaRunnable
        implements Runnable
{
    public static ChangeQuickRedirect patchRedirect;
    final float alpha;

    final OrderListActivity activity;

    WindowAlphaRunnable(OrderListActivity orderListActivity, float windowAlpha)
    {
        activity = orderListActivity;
        alpha = windowAlpha;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5824, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        // The window changes only once the attributes are passed back through setAttributes;
        // editing the returned object alone has no effect.
        activity.getWindow().setAttributes(layoutParams);
    }
}
