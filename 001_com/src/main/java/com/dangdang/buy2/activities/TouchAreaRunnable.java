/*
 * Widens the tap area of one view by 50 pixels on every side by installing a TouchDelegate on its
 * parent. It starts from the view's hit rect, which is in the parent's coordinates.
 */
package com.dangdang.buy2.activities;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TouchAreaRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final View target;
    final OrderDetailActivity activity;
    TouchAreaRunnable(OrderDetailActivity activity, View target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: a hit rect of (100,200,140,240) becomes (50,150,190,290). Before layout the hit
        // rect has no size, and the parent keeps one delegate, so a later setTouchDelegate on it
        // replaces this one.
        Rect r = new Rect();
        this.target.getHitRect(r);
        r.left -= 50;
        r.right += 50;
        r.top -= 50;
        r.bottom += 50;
        ((View) this.target.getParent()).setTouchDelegate(new TouchDelegate(r, this.target));
    }
}
