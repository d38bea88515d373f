/*
 * Forwards a tab selection in CoinOrderActivity's TabsView to switchStatus, using the tab position
 * directly as the status. Position 0 selects status 0, position 1 selects status 1, and so on.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.TabsView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoinOrderTabListener implements TabsView.OnTabSelectedListener {
    public static ChangeQuickRedirect patchRedirect;

    final CoinOrderActivity activity;

    CoinOrderTabListener(CoinOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 3757, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.switchStatus(position);
    }
}
