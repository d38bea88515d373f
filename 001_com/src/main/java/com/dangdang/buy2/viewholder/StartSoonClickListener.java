/*
 * Click handler for an activity that has not begun yet. It logs an event tagged with the
 * activityId from the holder's current model, then shows a fixed quick toast instead of navigating
 * anywhere.
 */
package com.dangdang.buy2.viewholder;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StartSoonClickListener implements View.OnClickListener {
    final PreActivityVH holder;
    public static ChangeQuickRedirect patchRedirect;

    StartSoonClickListener(PreActivityVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A matched patch returns early after the exit call, skipping both the log and the toast.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false,20537, new Class[]{View.class}, void.class);
        if (proxyResult.isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // A missing model only skips the log, because the model is needed for its activityId; the
        // toast below is shown either way.
        if(holder.model != null) {
            DebugLog.logEvent(holder.context, 2225, 7912, "", "", 0, "type=即将开始#activityId=" + holder.model.activityId);
        }
        ToastManager.showQuick("精彩活动即将开始，敬请期待");
        NBSActionInstrumentation.onClickEventExit();
    }
}
