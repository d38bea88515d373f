/*
 * Opens the rank jump URL of the AuthorInfo this listener was built with, resolving it through
 * UrlDispatcher with the holder's context. The network-monitoring exit call and the analytics
 * click tracking run on both paths, so each enter call is paired with an exit.
 */
package com.dangdang.buy2.author.viewholder;

import android.view.View;

import com.dangdang.buy2.author.floor.AuthorInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ActionClickListener implements View.OnClickListener {

    final AuthorBaseVH holder;
    final AuthorInfo data;

    ActionClickListener(AuthorBaseVH holder, AuthorInfo data) {
        this.holder = holder;
        this.data = data;
    }

    public static ChangeQuickRedirect quickRedirect;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch takes over this method, the dispatch is skipped. The exit and
        // tracking calls are repeated here because this early return bypasses the ones at the end.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 8044, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The holder supplies the context and the AuthorInfo supplies the URL, and both are fixed
        // when the listener is built.
        UrlDispatcher.getInstance().resolveAction(this.holder.context, this.data.getRankJumpUrl()).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
