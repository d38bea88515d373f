/*
 * Click handler for a PreActivityVH item that opens the activity's linkUrl through UrlDispatcher.
 * It reads holder.model at click time, so it acts on whatever model the holder has bound when the
 * tap happens. A tap on the action button also logs an event tagged with the activityId before
 * routing.
 */
package com.dangdang.buy2.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class JoinClickListener implements View.OnClickListener {
    final PreActivityVH holder;
    public static ChangeQuickRedirect patchRedirect;

    JoinClickListener(PreActivityVH holder) {
        this.holder = holder;
    }

    @Override public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false,20538, new Class[]{View.class}, void.class);
        if (proxyResult.isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no model bound, the click does nothing beyond the instrumentation calls.
        if(holder.model != null) {
            // Only the action button logs; any other view that uses this listener routes without
            // logging.
            if(v == holder.actionButton) {
                DebugLog.logEvent(holder.context, 2225, 7912, "", "", 0, "type=参加活动#activityId=" + holder.model.activityId);
            }
            UrlDispatcher.getInstance().route(holder.context, holder.model.linkUrl).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
