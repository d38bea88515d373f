/*
 * Opens a content card's link when the card is clicked. The same floor string is used as both the
 * statistics info and the trace.
 */
package com.dangdang.buy2.productlist.cards;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ContentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ContentViewHolder holder;
    /**
     * The item captured at bind time. ContentViewHolder makes a new listener on each bind, so the
     * click follows the latest item.
     */
    final BaseProductInfo info;

    ContentClickListener(ContentViewHolder viewHolder, BaseProductInfo baseProductInfo) {
        this.holder = viewHolder;
        this.info = baseProductInfo;
    }

    @Override
    public final void onClick(View view) {
        // Every path calls onClickEventExit once after this enter, including the early return
        // after PatchProxy.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18001, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(this.holder.context, this.info.linkUrl).withStatInfo("floor=内容型组件").withTrace("floor=内容型组件").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
