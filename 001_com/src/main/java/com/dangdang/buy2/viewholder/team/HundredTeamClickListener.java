/*
 * Handles the list button of a completed hundred-team item. It logs an event with the holder's
 * context, then routes to the team list for the bound model's pintuan id.
 * HundredTeamDoneViewHolder.bind captures the holder and model when it creates the listener, so a
 * click uses the bean from that bind.
 */
package com.dangdang.buy2.viewholder.team;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.OrderDetailTeamModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HundredTeamClickListener implements View.OnClickListener {
    final HundredTeamDoneViewHolder holder;
    final OrderDetailTeamModel model;
    public static ChangeQuickRedirect patchRedirect;

    HundredTeamClickListener(HundredTeamDoneViewHolder holder,OrderDetailTeamModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20550,new Class[]{View.class}, void.class);
        if (proxyResult.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEvent(holder.context, 1030, 7153, "", "", 0, "");
        String url = "hundredteamlist://tuanId=" +model.getPintuanId();
        UrlDispatcher.getInstance().route(holder.context, url).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
