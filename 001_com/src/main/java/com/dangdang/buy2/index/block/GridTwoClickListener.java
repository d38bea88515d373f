/*
 * Handles a click on one grid-two slot. It routes the item's linkUrl through UrlDispatcher and
 * records a track call with sectionTitle passed as both arguments. NBSActionInstrumentation
 * brackets the click, and onClickEventExit is called on both the patched early return and the
 * normal path, so each enter has a matching exit.
 */
package com.dangdang.buy2.index.block;

import android.view.View;

import com.dangdang.buy2.index.model.item.ComponentItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GridTwoClickListener implements View.OnClickListener {
    /**
     * When a registered patch handles onClick, routing and tracking are skipped.
     */
    public static ChangeQuickRedirect redirect;

    final GridTwoBinder binder;
    final ComponentItem item;

    GridTwoClickListener(GridTwoBinder binder, ComponentItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 13296, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(v.getContext(), item.linkUrl).track(item.sectionTitle, item.sectionTitle);
        NBSActionInstrumentation.onClickEventExit();
    }
}
