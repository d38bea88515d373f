/*
 * One-shot global layout listener. On the first layout pass it unregisters itself, then stores the
 * view's current parent in ViewCache under a key built from "old-parent" and the view's context.
 */
package com.dangdang.business.videoview;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseVideoView view;

    LayoutChangeListener(BaseVideoView view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1617, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // From API 16 the correctly named remover is used; older levels only have the earlier
            // name.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        // String concatenation uses the context's toString, so separate context instances normally
        // get separate entries. The stored parent is null if the view is detached at this point.
        ViewCache.getInstance().put("old-parent" + view.context, (ViewGroup) view.getParent());
    }
}
