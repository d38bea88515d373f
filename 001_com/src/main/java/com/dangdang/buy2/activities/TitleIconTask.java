/*
 * Replaces the activity's right-side title icons with the given list. It clears the existing
 * icons, then adds each list element in order with addTitleIcon.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TitleIconTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseWebActivity.InJavaScriptLocalObj owner;

    final List icons;


    TitleIconTask(BaseWebActivity.InJavaScriptLocalObj owner, List icons) {
        this.owner = owner;
        this.icons = icons;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing first stops icons from an earlier call from piling up. An empty list just
        // leaves the bar cleared.
        this.owner.activity.clearRightIcons();
        // Each element is cast to TitleIcon, so a list holding any other type throws
        // ClassCastException.
        for (int i = 0; i < this.icons.size(); i++)
            this.owner.activity.addTitleIcon((BaseWebActivity.TitleIcon) this.icons.get(i));
    }
}
