/*
 * Click handler that builds a community action from the reply entity's customer id and dispatches
 * it with the adapter's context, so tapping the view opens that customer's page. Its body matches
 * the other reply customer listener and differs only in the index it passes to PatchProxy.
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
public final class ReplyCustomerProfileClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentDetailAdapter adapter;
    final BookCommentList.ReplyListEntity replyEntity;

    ReplyCustomerProfileClickListener(BookCommentDetailAdapter bookCommentDetailAdapter, BookCommentList.ReplyListEntity replyListEntity) {
        this.adapter = bookCommentDetailAdapter;
        this.replyEntity = replyListEntity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 154, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The id is fetched through the getter when the click arrives, so any change made to
            // the entity after construction is seen.
            UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), "mycommunity://cust_id=" + this.replyEntity.getCustomer_id()).dispatch();
        }
        // These calls run for every click, including one that PatchProxy took over.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
