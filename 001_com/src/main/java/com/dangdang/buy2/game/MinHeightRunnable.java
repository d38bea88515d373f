package com.dangdang.buy2.game;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MinHeightRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GameActivity$4 outer;

    MinHeightRunnable(GameActivity$4 gameActivity$4) {
        this.outer = gameActivity$4;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11343, new Class[0], void.class).isSupported) {
            // The tab layout must be at least as tall as both header lists. getHeight() is 0 until
            // each list has been laid out.
            outer.activity.tabLayout.setMinimumHeight(outer.activity.headRecycler1.getHeight() + outer.activity.headRecycler2.getHeight());
        }
    }
}
