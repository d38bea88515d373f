/*
 * Decides whether the keyboard is visible from the window's visible frame on each layout pass and
 * writes the result into the owning KeyboardHelper. The first measured height becomes the full
 * height. Any later frame shorter than that counts as the keyboard being shown.
 */
package com.dangdang.business.mixpage.keyboard;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description:根据布局大小判断键盘是否弹起
 */

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final KeyboardHelper helper;

    KeyboardLayoutListener(KeyboardHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1295, new Class[0], Void.TYPE).isSupported) return;
        Rect rect = new Rect();
        // Reads helper.contentView directly, so this only works while the helper is attached.
        helper.contentView.getWindowVisibleDisplayFrame(rect);
        //记录初始可见区域高度
        if (helper.fullHeight == 0) helper.fullHeight = rect.bottom - rect.top;
        if (helper.fullHeight > rect.bottom - rect.top) {
            if (!helper.keyboardVisible) {
                helper.keyboardVisible = true;
                if (helper.listener != null) {
                    KeyboardHelper.KeyboardListener listener = helper.listener;
                    // The reported height is how far the frame shrank, e.g. fullHeight 1800 and a
                    // frame from top 0 to bottom 1100 give 700.
                    listener.onStateChanged(true, helper.fullHeight - (rect.bottom - rect.top));
                }
            }
        } else if (helper.keyboardVisible) {
            helper.keyboardVisible = false;
            if (helper.listener != null) {
                KeyboardHelper.KeyboardListener listener = helper.listener;
                listener.onStateChanged(false, 0);
            }
        }
    }
}
