/*
 * Global-layout callback for KeyboardWatcher. On each layout pass it measures the window's visible
 * height and takes the first reading as the full height. Any later reading smaller than that
 * counts as the soft keyboard being shown. It writes its results into the watcher's fields and
 * calls the watcher's listener only when the shown state flips.
 */
package com.dangdang.buy2.im.ui.util;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;

    final KeyboardWatcher owner;
    KeyboardLayoutListener(KeyboardWatcher watcher) {
        this.owner = watcher;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12950, new Class[0], void.class).isSupported) {
            return;
        }
        Rect localRect = new Rect();
        // contentView is non-null here: attach registers this listener only for a found content
        // view, and detach unregisters it before clearing the field.
        this.owner.contentView.getWindowVisibleDisplayFrame(localRect);
        // 首次布局时记录可见区域高度，之后高度变小视为键盘弹出
        if (this.owner.baseHeight == 0) {
            this.owner.baseHeight = localRect.bottom - localRect.top;
        }
        // Example: with a baseline of 1800 px, a reading of 1000 marks the keyboard shown and
        // reports true once. A further layout at 1000 reports nothing, and a return to 1800
        // reports false once.
        if (this.owner.baseHeight > localRect.bottom - localRect.top) {
            if (!this.owner.keyboardShown) {
                this.owner.keyboardShown = true;
                if (this.owner.listener != null) {
                    this.owner.listener.onKeyboardChanged(true);
                }
            }
        } else if (this.owner.keyboardShown) {
            this.owner.keyboardShown = false;
            if (this.owner.listener != null) {
                this.owner.listener.onKeyboardChanged(false);
            }
        }
    }
}
