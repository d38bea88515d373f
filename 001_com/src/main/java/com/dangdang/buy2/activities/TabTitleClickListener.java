/*
 * Moves NewShopCollectActivity's view pager to the page of the tapped tab, reaching the activity
 * through the CollectTabAdapter that created this listener.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Tab点击监听：切换ViewPager页面
 */
@NBSInstrumented
public final class TabTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once by CollectTabAdapter.getTitleView, so each listener always opens the page with its
     * own tab's index.
     */
    final int position;

    final CollectTabAdapter outer;

    TabTitleClickListener(CollectTabAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The early return and the normal path both call onClickEventExit, so it stays paired with
        // this enter call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4276, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        outer.activity.viewPager.setCurrentItem(position);
        NBSActionInstrumentation.onClickEventExit();
    }
}
