/*
 * Finishes NewRecommendListActivity on any click of the view it is attached to, with no id check,
 * wrapped in click instrumentation.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NewRecommendCloseListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final NewRecommendListActivity activity;

    NewRecommendCloseListener(NewRecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched handler replaces the finish call, but the exit call still runs so the
        // instrumentation's enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this,
                patchRedirect, false, 25927, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
