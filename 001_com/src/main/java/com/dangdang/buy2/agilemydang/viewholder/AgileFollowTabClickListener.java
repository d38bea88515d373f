/*
 * Handles a click on one follow-area tab title. For the stored index it binds that tab's data on
 * the view holder, then animates to the tab, then marks it selected, in that order. Tab 0 binds
 * the first tab and tab 1 the collect tab, while tab 2 binds the whole shopData. The call runs
 * inside the NBS click instrumentation, and the Robust patch proxy can take it over.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileFollowTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileFollowTabAdapter tabAdapter;
    /**
     * Set once by the adapter to the title's position, from 0 to 2.
     */
    final int tabIndex;

    AgileFollowTabClickListener(AgileFollowTabAdapter agileFollowTabAdapter, int tabIndex) {
        this.tabAdapter = agileFollowTabAdapter;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6629, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // An index outside 0 to 2 matches no branch, so the click does nothing but still leaves
        // the instrumentation.
        if (this.tabIndex == 0) {
            this.tabAdapter.viewHolder.onDataReady(this.tabAdapter.viewHolder.shopData.getFirstTab());
            this.tabAdapter.viewHolder.animateToTab(0);
            this.tabAdapter.viewHolder.selectTab(0);
        } else if (this.tabIndex == 1) {
            this.tabAdapter.viewHolder.bindCollect(this.tabAdapter.viewHolder.shopData.getCollectTab());
            this.tabAdapter.viewHolder.animateToTab(1);
            this.tabAdapter.viewHolder.selectTab(1);
        } else if (this.tabIndex == 2) {
            this.tabAdapter.viewHolder.bindShop(this.tabAdapter.viewHolder.shopData);
            this.tabAdapter.viewHolder.animateToTab(2);
            this.tabAdapter.viewHolder.selectTab(2);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
