/*
 * Selects the ranking tab stored in info.position and scrolls the TabLayout strip so that tab is
 * shown; it runs as a Runnable against the holder's tabLayout.
 */
package com.dangdang.buy2.guan;

import com.dangdang.buy2.model.GuanInfo;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 榜单Tab选中并滚动到当前位置
 */
public final class BangTabScrollRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final BangTabVH holder;
    final GuanInfo info;

    BangTabScrollRunnable(BangTabVH holder, GuanInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13499, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        int current = info.position;
        // Positions at or beyond the tab count are ignored, e.g. position 5 with 5 tabs does
        // nothing.
        if (current < holder.tabLayout.getTabCount()) {
            // Skips reselecting the tab that is already selected; the scroll below still runs
            // either way.
            if (current != holder.tabLayout.getSelectedTabPosition()) {
                TabLayout.Tab tab = holder.tabLayout.getTabAt(current);
                if (tab != null) {
                    tab.select();
                }
            }
            // Offset 0 places the indicator exactly on the tab, and true updates the selected text
            // state.
            holder.tabLayout.setScrollPosition(current, 0, true);
        }
    }
}
