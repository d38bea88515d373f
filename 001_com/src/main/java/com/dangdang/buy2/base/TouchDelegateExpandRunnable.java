/*
 * Enlarges a view's tap area by 50 pixels on each side by installing a TouchDelegate on its
 * parent.
 */
package com.dangdang.buy2.base;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TouchDelegateExpandRunnable  implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final NormalActivity activity;
    final View view;
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Rect r = new Rect();
        // getHitRect gives bounds in the parent's coordinates. For example, (100,200)-(140,240)
        // becomes (50,150)-(190,290), so taps up to 50 px outside still reach the view.
        this.view.getHitRect(r);
        r.left -= 50;
        r.right += 50;
        r.top -= 50;
        r.bottom += 50;
        // The parent is cast to View, and setTouchDelegate replaces any delegate the parent
        // already had, so a parent holds only one expanded child at a time.
        View parentView = (View) (this.view.getParent());
        parentView.setTouchDelegate(new TouchDelegate(r, this.view));
    }



    TouchDelegateExpandRunnable(NormalActivity activity,View view) {

        super();
        this.activity = activity;
        this.view = view;
    }
}
