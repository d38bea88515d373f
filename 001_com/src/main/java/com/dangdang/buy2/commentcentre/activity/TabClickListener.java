/*
 * Click handler for one tab title. It sets the initialTabPending flag of the outer
 * CommentCenterActivity and moves its ViewPager to this listener's fixed position.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final CommentCenterActivity.TabTitleAdapter host;
    /**
     * Page index captured when the listener is built and passed unchanged to setCurrentItem.
     */
    final int position;

    TabClickListener(CommentCenterActivity.TabTitleAdapter adapter, int position) {
        this.host = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9636, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The flag is set before setCurrentItem, so any page-change handling that the switch
        // triggers already sees it set.
        this.host.outer.initialTabPending = true;
        this.host.outer.viewPager.setCurrentItem(this.position);
        NBSActionInstrumentation.onClickEventExit();
    }
}
