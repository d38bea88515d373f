/*
 * Sets the tab layout's minimum height to the combined height of headRecycler1 and headRecycler2.
 * Because the heights are read when run() executes, it gives real values only after both views
 * have been laid out.
 */
package com.dangdang.buy2.game;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MinHeightRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GameActivity activity;

    MinHeightRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11343, new Class[0], void.class).isSupported) {
            activity.tabLayout.setMinimumHeight(activity.headRecycler1.getHeight() + activity.headRecycler2.getHeight());
        }
    }
}
