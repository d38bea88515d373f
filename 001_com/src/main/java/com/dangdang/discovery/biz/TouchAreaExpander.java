/*
 * Runnable that enlarges the tappable area of one view by installing a TouchDelegate on its
 * parent. The delegate uses the view's hit rectangle grown by the dd_dimen_30px dimension on every
 * side.
 */
package com.dangdang.discovery.biz;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TouchAreaExpander implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendListActivity activity;
    final View view;

    TouchAreaExpander(RecommendListActivity recommendlistactivity, View view1)
    {
        activity = recommendlistactivity;
        view = view1;
    }

    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30195, new Class[0], Void.TYPE).isSupported)
        {
            return;
        } else
        {
            Rect rect = new Rect();
            // getHitRect gives the bounds in the parent's coordinates, which is what TouchDelegate
            // expects, so this must run after layout has set those bounds.
            view.getHitRect(rect);
            int i = activity.appContext.getResources().getDimensionPixelSize(com.dangdang.discovery.R.dimen.dd_dimen_30px);
            // With i = 30 px, a hit rect spanning 100 to 140 horizontally becomes 70 to 170.
            rect.left = -i + rect.left;
            rect.right = i + rect.right;
            rect.top = -i + rect.top;
            rect.bottom = i + rect.bottom;
            ((View)view.getParent()).setTouchDelegate(new TouchDelegate(rect, view));
            return;
        }
    }
}
