/*
 * Click handler that opens the community page of the customer who wrote a reply. It keeps the
 * adapter, for its context, and the reply entity. On a click it builds a community action URL from
 * the reply's customer id and dispatches it through the UrlDispatcher singleton.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReplyCustomerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentDetailAdapter adapter;
    /**
     * The customer id is read from this entity at click time, not when the listener is created.
     */
    final BookCommentList.ReplyListEntity replyEntity;

    ReplyCustomerClickListener(BookCommentDetailAdapter bookCommentDetailAdapter, BookCommentList.ReplyListEntity replyListEntity) {
        this.adapter = bookCommentDetailAdapter;
        this.replyEntity = replyListEntity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The dispatch is skipped when PatchProxy takes over. The instrumentation exit and click
        // tracking still run, keeping each enter paired with an exit.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 153, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Opens the replying customer's community page
            UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), "mycommunity://cust_id=" + this.replyEntity.getCustomer_id()).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
