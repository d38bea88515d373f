/*
 * Handles a tap on a book list item by reading the BaseProductInfo the holder has bound at tap
 * time. It dispatches that item's linkUrl through UrlDispatcher with the item's traceId as trace
 * info. NBS enter and exit calls wrap the handling, and Sensors tracking follows.
 */
package com.dangdang.buy2.productlist.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** Opens the link of the book list currently bound to a BookListViewHolder. */
@NBSInstrumented
public final class BookListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListViewHolder holder;

    BookListClickListener(BookListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The holder keeps one listener for all its binds, so the item is read from
        // holder.productInfo when the tap happens. Nothing is dispatched before a bind has set
        // that field.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21336, new Class[]{View.class}, Void.TYPE).isSupported && holder.productInfo != null) {
            UrlDispatcher.getInstance().resolveAction(holder.context, holder.productInfo.linkUrl).withTraceInfo(holder.productInfo.traceId).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
