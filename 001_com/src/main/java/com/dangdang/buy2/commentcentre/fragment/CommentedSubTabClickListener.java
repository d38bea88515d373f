/*
 * Handles a click on a commented item's sub-tab area. It sends the item's commentDetailAction
 * through UrlDispatcher with the owner fragment's context and the tab and sub-tab from string,
 * then starts the navigation.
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
public final class CommentedSubTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentedListFragment owner;
    final CommentedInfo info;

    CommentedSubTabClickListener(CommentedListFragment owner, CommentedInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The Robust hook can replace this handler entirely. On that path, NBS exit and Sensors
        // tracking are still called so the click instrumentation stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11598, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The action comes from info.commentDetailAction. The from string pairs a fixed tab label
        // with the first sub-tab label when owner.commentAllType is 0, otherwise the second.
        UrlDispatcher.getInstance().resolveAction(this.owner.getContext(), this.info.commentDetailAction).setFrom(new StringBuilder("tab=\u5df2\u8bc4\u4ef7&sub_tab=").append(this.owner.commentAllType == 0 ? "\u5168\u90e8" : "\u56fe\u4e66").toString()).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
