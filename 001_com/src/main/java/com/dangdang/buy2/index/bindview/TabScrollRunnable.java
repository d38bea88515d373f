package com.dangdang.buy2.index.bindview;

import com.google.android.material.tabs.TabLayout;
import com.dangdang.buy2.index.model.FloorModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Moves the indicator to model.position after layout. position is read when the runnable runs, so
 * a selection made in between wins. An offset of 0 lands exactly on the tab.
 */
public final class TabScrollRunnable implements Runnable {
    final TabSectionBinder owner;
    final TabLayout tabLayout;
    final FloorModule model;

    TabScrollRunnable(TabSectionBinder owner, TabLayout tabLayout, FloorModule model) {
        this.owner = owner;
        this.tabLayout = tabLayout;
        this.model = model;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (tabLayout != null && model != null) {
            tabLayout.setScrollPosition(model.position, 0F, true);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
