/*
 * Handles a click on a commented item's tab detail view. It resolves info.commentDetailAction
 * through UrlDispatcher with the owner fragment's context, adds the tab and sub-tab from string,
 * and starts the navigation.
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
public final class CommentedTabDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentedListFragment owner;
    final CommentedInfo info;

    CommentedTabDetailClickListener(CommentedListFragment owner, CommentedInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch reports isSupported, the navigation is skipped but both instrumentation
        // calls still run, so every enter has its exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11599, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // commentAllType is read when the click happens. A value of 0 chooses the first sub-tab
        // label, and every other value chooses the second.
        UrlDispatcher.getInstance().resolveAction(this.owner.getContext(), this.info.commentDetailAction).setFrom(new StringBuilder("tab=\u5df2\u8bc4\u4ef7&sub_tab=").append(this.owner.commentAllType == 0 ? "\u5168\u90e8" : "\u56fe\u4e66").toString()).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
