/*
 * Widens the tappable area of a view by 60 pixels on every side, by installing a TouchDelegate for
 * it on the view's parent.
 */
package com.dangdang.adapter;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TouchAreaExpander2 implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Its parent must be a View, since the cast in run fails otherwise.
     */
    final View targetView;

    final OrderListAdapter2 parentHost;

    TouchAreaExpander2(OrderListAdapter2 orderListAdapter, View view) {
        this.parentHost = orderListAdapter;
        this.targetView = view;
    }

    @Override
    public final void run() {
        // A patch that handles run leaves the touch area unchanged.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 845, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        Rect rect = new Rect();
        // The hit rect is in the parent's coordinates and is only meaningful once the view has
        // been laid out.
        this.targetView.getHitRect(rect);
        // Example: a hit rect of (100, 200, 180, 240) becomes (40, 140, 240, 300).
        rect.left -= 60;
        rect.right += 60;
        rect.top -= 60;
        rect.bottom += 60;
        ((View) this.targetView.getParent()).setTouchDelegate(
                new TouchDelegate(rect, this.targetView));
    }
}
