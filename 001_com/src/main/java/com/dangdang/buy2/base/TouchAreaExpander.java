/*
 * Runnable that grows a view's touchable area by 50 pixels on each side by installing a
 * TouchDelegate on its parent.
 */
package com.dangdang.buy2.base;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 扩展触摸区域
 * <p/>
 *
 */
public final class TouchAreaExpander implements Runnable {

    final View view;
    final NormalActivity activity;

    TouchAreaExpander(NormalActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6949, new Class[0], void.class).isSupported) {
            return;
        }
        // It must run after layout, since before layout the hit rect is empty.
        Rect rect = new Rect();
        // The hit rect is in parent coordinates; for example (100,200,180,240) becomes
        // (50,150,230,290).
        view.getHitRect(rect); // 获取在父视图中的点击区域
        final int trim = 50;
        rect.left = rect.left - trim;
        rect.right = rect.right + trim;
        rect.top = rect.top - trim;
        rect.bottom = rect.bottom + trim;
        // The parent holds a single TouchDelegate, so this replaces any earlier one.
        TouchDelegate delegate = new TouchDelegate(rect, view);
        ((View) view.getParent()).setTouchDelegate(delegate);

    }

    public static ChangeQuickRedirect patchRedirect;
}
