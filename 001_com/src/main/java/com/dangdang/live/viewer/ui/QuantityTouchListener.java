/*
 * On every touch event of the quantity view, it sets isUpdating and calls toggleKeyboard on
 * quantityInput with false.
 */
package com.dangdang.live.viewer.ui;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 数量视图触摸事件监听器
 */
public final class QuantityTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuantityChangeView quantityView;

    QuantityTouchListener(QuantityChangeView quantityView) {
        this.quantityView = quantityView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Every motion event of a gesture reaches this code, not only the press. The flag and the
        // toggle therefore run repeatedly during one gesture.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 35710, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            quantityView.isUpdating = true;
            quantityView.toggleKeyboard(quantityView.quantityInput, false);
            // Returning false leaves the touch unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }
}
