/*
 * Delayed task posted by ListScrollCallback that writes the keyboard-shown flag it was given into
 * the activity's keyboardShowing field.
 */
package com.dangdang.buy2.im.ui.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScrollEndRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final ListScrollCallback parent;
    /**
     * Holds the keyboard-shown value from the listener call, not a scroll position.
     */
    final boolean atBottom;

    ScrollEndRunnable(ListScrollCallback parent, boolean atBottom) {
        this.parent = parent;
        this.atBottom = atBottom;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12615, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        parent.activity.keyboardShowing = atBottom;
    }
}
