/*
 * Runnable that enlarges a view's touch area by 50 pixels on each side by setting a TouchDelegate
 * for the enlarged hit rectangle on the view's parent.
 */
package com.dangdang.buy2.activities;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TouchAreaExpander implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NormalActivity activity;
    final View view;

    TouchAreaExpander(NormalActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5571, new Class[0], void.class).isSupported) {
            return;
        }
        Rect parentRect = new Rect();
        // getHitRect gives the bounds in the parent's coordinates, which is what TouchDelegate
        // expects; a 100 by 40 view becomes a 200 by 140 touch area.
        this.view.getHitRect(parentRect);
        parentRect.left -= 50;
        parentRect.right += 50;
        parentRect.top -= 50;
        parentRect.bottom += 50;
        ((View) this.view.getParent()).setTouchDelegate(new TouchDelegate(parentRect, this.view));
    }
}
