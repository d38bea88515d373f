/*
 * Handles a click on a commented item's detail view. It resolves the item's commentDetailAction
 * through UrlDispatcher with the owner fragment's context, tags it with the tab and sub-tab from
 * string, and starts it.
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
public final class CommentedDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentedListFragment owner;
    final CommentedInfo info;

    CommentedDetailClickListener(CommentedListFragment owner, CommentedInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the Robust patch takes the call, the navigation is skipped. NBS exit and Sensors
        // tracking are still recorded, so each onClickEventEnter is matched by an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11597, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The from string is rebuilt on every click, so it reflects owner.commentAllType at click
        // time rather than when the listener was created. Type 0 picks the first label and any
        // other value picks the second.
        UrlDispatcher.getInstance().resolveAction(this.owner.getContext(), this.info.commentDetailAction).setFrom(new StringBuilder("tab=\u5df2\u8bc4\u4ef7&sub_tab=").append(this.owner.commentAllType == 0 ? "\u5168\u90e8" : "\u56fe\u4e66").toString()).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
