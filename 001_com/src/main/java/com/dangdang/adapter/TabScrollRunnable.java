/*
 * Moves a TabLayout's indicator to the index held in the card floor's pos field whenever it is
 * run.
 */
package com.dangdang.adapter;

import com.dangdang.model.CardFloorEntity;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabScrollRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ECardAdapter adapter;
    final TabLayout tabLayout;
    final CardFloorEntity cardFloor;

    TabScrollRunnable(ECardAdapter adapter, TabLayout tabLayout, CardFloorEntity cardFloor) {
        this.adapter = adapter;
        this.tabLayout = tabLayout;
        this.cardFloor = cardFloor;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An offset of 0 puts the indicator exactly on tab pos, and true also updates which tab
        // view looks selected; setScrollPosition does not select the tab, so no
        // OnTabSelectedListener fires.
        tabLayout.setScrollPosition(cardFloor.pos, 0, true);
    }

}
