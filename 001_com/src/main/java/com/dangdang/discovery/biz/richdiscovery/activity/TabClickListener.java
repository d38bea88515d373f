/*
 * Handles a tap on one title of the collection screen's tab bar; TitleNavigatorAdapter creates one
 * listener per index. Taps on the page already shown are ignored; otherwise edit mode is left if
 * it is on, and the ViewPager moves to the tapped position.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectHolder;
    final int position;
    final TitleNavigatorAdapter parent;

    TabClickListener(TitleNavigatorAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every return path calls onClickEventExit to balance the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, redirectHolder, false, 27348, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Re-tapping the current tab returns early, so edit mode is kept and no page change
        // happens.
        if (this.parent.activity.viewPager.getCurrentItem() == this.position) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Leave edit mode before switching tabs
        if (this.parent.activity.editing) {
            this.parent.activity.toggleEditMode();
        }
        this.parent.activity.viewPager.setCurrentItem(this.position);
        NBSActionInstrumentation.onClickEventExit();
    }
}
