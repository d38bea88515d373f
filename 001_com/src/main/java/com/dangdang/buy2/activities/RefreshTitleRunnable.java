/*
 * Runnable posted through the JavaScript bridge object that only removes the web activity's
 * right-side title icons and adds no replacement. AddTitleIconsRunnable does the same clear and
 * then adds a new set.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshTitleRunnable implements Runnable {
    final BaseWebActivity.InJavaScriptLocalObj jsObject;

    RefreshTitleRunnable(BaseWebActivity.InJavaScriptLocalObj injavascriptlocalobj) {
        jsObject = injavascriptlocalobj;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        jsObject.activity.clearRightIcons();
    }

    public static ChangeQuickRedirect patchRedirect;
}
