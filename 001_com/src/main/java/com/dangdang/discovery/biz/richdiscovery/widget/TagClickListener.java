/*
 * Click handler created for each tag item by TagListView. It reports the tag's HeadInfo and the
 * item view to the parent's RichItemListener. The listener is read from the parent at click time,
 * so changing the parent's field affects items already built. Each click is wrapped in
 * NBSActionInstrumentation enter and exit calls.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.card.HeadInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TagListView parent;
    final HeadInfo tag;
    final View view;

    TagClickListener(TagListView parent, HeadInfo tag, View view) {
        this.parent = parent;
        this.tag = tag;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 28453, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A null listener makes the click a no-op.
        if (this.parent.listener != null) {
            this.parent.listener.onItemClick(this.tag, this.view);
        }
        // This exit is reached with or without a listener. The PatchProxy branch makes its own
        // exit call, so every enter has exactly one exit.
        NBSActionInstrumentation.onClickEventExit();
    }
}
