/*
 * Runnable that widens the tap area of one view in CancelOrderActivity by installing a
 * TouchDelegate on the view's parent. The parent must be a View for the cast, and setTouchDelegate
 * replaces any delegate the parent already had.
 */
package com.dangdang.buy2.activities;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TouchAreaExpander2  implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelOrderActivity activity;
    final View touchTarget;

    TouchAreaExpander2(CancelOrderActivity paramCancelOrderActivity, View paramView) {
        this.activity = paramCancelOrderActivity;
        this.touchTarget = paramView;
    }

    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3690, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Enlarge the view's touch area by 50px on each side
        Rect localRect = new Rect();
        // getHitRect reports bounds in the parent's coordinates, so the result only holds once the
        // view is laid out; for example, (100,200,140,240) becomes (50,150,190,290).
        this.touchTarget.getHitRect(localRect);
        localRect.left = (localRect.left - 50);
        localRect.right = (50 + localRect.right);
        localRect.top = (localRect.top - 50);
        localRect.bottom = (50 + localRect.bottom);
        ((View) this.touchTarget.getParent()).setTouchDelegate(new TouchDelegate(localRect, this.touchTarget));
    }
}
