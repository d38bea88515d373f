/*
 * Delays initAppBarDragCallback on ProductQAActivity until appBarLayout2 has been through a global
 * layout. The listener then unregisters itself, so the call happens once for each registration.
 */
package com.dangdang.buy2.productqa;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public static ChangeQuickRedirect patchRedirect;
    final ProductQAActivity activity;

    LayoutListener(final ProductQAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], (Object)this, LayoutListener.patchRedirect, false, 18176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the first layout pass is needed, so stop listening
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.activity.appBarLayout2.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        }
        else {
            this.activity.appBarLayout2.getViewTreeObserver().removeGlobalOnLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        }
        // This runs after the removal, so if the call triggers another layout, the listener is not
        // entered again.
        this.activity.initAppBarDragCallback();
    }
}
