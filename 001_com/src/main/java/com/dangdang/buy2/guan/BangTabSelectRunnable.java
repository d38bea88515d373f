/*
 * Brings a tab layout in line with the tab index stored in a floor's info, selecting that tab and
 * scrolling the strip to it.
 */
package com.dangdang.buy2.guan;

import com.dangdang.buy2.model.GuanInfo;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BangTabSelectRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final BangTabVH vh;
    final GuanInfo info;


    BangTabSelectRunnable(BangTabVH vh, GuanInfo info) {
        this.vh = vh;
        this.info = info;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11506, new Class[0], Void.TYPE).isSupported) return;
        int position = info.position;
        // Indexes past the tab count are ignored. The select() call is skipped for a tab that is
        // already selected, but the scroll to offset 0 still runs.
        if (position < vh.tabLayout.getTabCount()) {
            if (position != vh.tabLayout.getSelectedTabPosition()) {
                TabLayout.Tab tab = vh.tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
            vh.tabLayout.setScrollPosition(position, 0.f, true);
        }
    }
}
