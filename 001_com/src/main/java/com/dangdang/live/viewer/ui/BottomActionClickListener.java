/*
 * Click listener that calls the owning ViewerDetailsActivity's loadDetail on each click, unless a
 * hot patch takes the click over.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BottomActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ViewerDetailsActivity activity;

    BottomActionClickListener(ViewerDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the body is skipped but the tracing exit still runs so
        // enter and exit stay balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 31040, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.activity.loadDetail();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
