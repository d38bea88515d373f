/*
 * Enlarges a view's tap area by 50 pixels on each side by installing a TouchDelegate on its
 * parent. OrderAdapter posts one for each row's check box.
 */
package com.dangdang.adapter;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TouchDelegateExpander implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderAdapter adapter;
    final View view;
    
    TouchDelegateExpander(OrderAdapter orderAdapter, View view) {
        adapter = orderAdapter;
        this.view = view;
    }
    
    @Override
    public final void run() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 702, new Class[0], void.class).isSupported) {
            return;
        }
        Rect touchDelegateBounds = new Rect();
        // getHitRect gives bounds in the parent's coordinates, which TouchDelegate expects. For
        // example, a 40x40 box at (10,10) becomes a 140x140 area starting at (-40,-40).
        view.getHitRect(touchDelegateBounds);
        touchDelegateBounds.left -= 50;
        touchDelegateBounds.right += 50;
        touchDelegateBounds.top -= 50;
        touchDelegateBounds.bottom += 50;
        // The parent must be a View. Setting the delegate replaces any delegate the parent already
        // had.
        View parent = (View)view.getParent();
        parent.setTouchDelegate(new TouchDelegate(touchDelegateBounds, view));
    }
}
