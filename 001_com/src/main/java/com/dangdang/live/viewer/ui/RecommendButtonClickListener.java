/*
 * Order button in RecommendFragment. It records a tracking event that carries the fragment's
 * tracking key, then calls submitOrder().
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendButtonClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final RecommendFragment fragment;

    RecommendButtonClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30913, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The event is logged only while the fragment has a context. submitOrder() runs either
        // way, so a missing context skips the tracking but not the order.
        if (fragment.getContext() != null) {
            DebugLog.logEventDetailed(fragment.getContext(), 21003, 4033, "", "", 0, fragment.getTrackingKey());
        }
        fragment.submitOrder();
        NBSActionInstrumentation.onClickEventExit();
    }
}
