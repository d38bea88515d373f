/*
 * Detects the soft keyboard on each global layout pass by comparing the window's visible frame
 * height with the first height seen; a smaller height means the keyboard is shown. All state lives
 * in the KeyboardVisibilityWatcher it is built with, and the listener there is called only when
 * the shown flag changes, so many layout passes with the same state report once.
 */
package com.dangdang.discovery.util;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final KeyboardVisibilityWatcher watcher;

    KeyboardLayoutListener(KeyboardVisibilityWatcher keyboardVisibilityWatcher) {
        this.watcher = keyboardVisibilityWatcher;
    }

    @Override
    public final void onGlobalLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28550, new Class[0], Void.TYPE).isSupported) {
            Rect rect = new Rect();
            this.watcher.contentView.getWindowVisibleDisplayFrame(rect);
            // The first visible height seen is taken as the height without a keyboard.
            if (this.watcher.initialVisibleHeight == 0) {
                this.watcher.initialVisibleHeight = rect.bottom - rect.top;
            }
            // The shrink is passed as the keyboard height; for example, a first height of 1800 and
            // a current height of 1000 give 800.
            int i = this.watcher.initialVisibleHeight - (rect.bottom - rect.top);
            // Any shrink at all counts as shown.
            if (this.watcher.initialVisibleHeight > rect.bottom - rect.top) {
                if (!this.watcher.isKeyboardShown) {
                    this.watcher.isKeyboardShown = true;
                    if (this.watcher.keyAaniController != null) {
                        this.watcher.keyAaniController.onKeyboardChanged(true, i);
                    }
                }
            } else if (this.watcher.isKeyboardShown) {
                this.watcher.isKeyboardShown = false;
                if (this.watcher.keyAaniController != null) {
                    this.watcher.keyAaniController.onKeyboardChanged(false, 0);
                }
            }
        }
    }
}
