/*
 * Click handler that only records an analytics event through DebugLog.logEventDetailed with
 * SearchActivity's context; it changes no screen state.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SearchStatisticsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final SearchActivity activity;

    SearchStatisticsClickListener(SearchActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A hot patch that handles the click skips the logging; exit still closes the
        // instrumentation pair.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5210, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both numeric ids are fixed, so every click logs the same event, and the remaining
        // arguments are empty strings and zero.
        DebugLog.logEventDetailed(activity.context, 1020, 5110, "", "", 0, "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
