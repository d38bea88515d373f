/*
 * Handles a click on a commented item's button. It resolves the item's buttonAction through
 * UrlDispatcher with the owner fragment's context, attaches a from string built from a fixed tab
 * label and a sub-tab label, and starts the navigation.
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
public final class CommentedButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentedListFragment owner;
    final CommentedInfo info;

    CommentedButtonClickListener(CommentedListFragment owner, CommentedInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the Robust hook reports isSupported, the patch has handled the click and the
        // navigation is skipped. The exit and tracking calls still run, so the instrumentation
        // entered above stays paired on every path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11601, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The sub-tab label is the first fixed string when owner.commentAllType is 0 and the
        // second for any other value, such as 1 or -1.
        UrlDispatcher.getInstance().resolveAction(this.owner.getContext(), this.info.buttonAction).setFrom(new StringBuilder("tab=\u5df2\u8bc4\u4ef7&sub_tab=").append(this.owner.commentAllType == 0 ? "\u5168\u90e8" : "\u56fe\u4e66").toString()).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
