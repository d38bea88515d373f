/*
 * Handles a click on a commented item's product. It builds a product action from the item's
 * productId, resolves it through UrlDispatcher with the owner fragment's context, tags it with the
 * tab and sub-tab from string, and starts it.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.view.View;

import com.dangdang.buy2.commentcentre.model.CommentedInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentedProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentedListFragment owner;
    final CommentedInfo info;

    CommentedProductClickListener(CommentedListFragment owner, CommentedInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched call returns early, but the instrumentation exit and click tracking still run
        // so the enter recorded above is balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11600, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(this.owner.getContext(), "product://pid=" + this.info.productId).setFrom(new StringBuilder("tab=\u5df2\u8bc4\u4ef7&sub_tab=").append(this.owner.commentAllType == 0 ? "\u5168\u90e8" : "\u56fe\u4e66").toString()).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
