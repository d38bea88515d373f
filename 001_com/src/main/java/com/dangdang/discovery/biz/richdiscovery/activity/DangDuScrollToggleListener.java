/*
 * Click listener that toggles RichDangDuDetailActivity's list between two scroll targets. The
 * activity's scrolledDown flag records which way the last tap went. Each tap smooth-scrolls the
 * recycler view toward the other target and flips the flag.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DangDuScrollToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDangDuDetailActivity activity;

    DangDuScrollToggleListener(RichDangDuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27283, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // When scrolled down, the list goes back to savedPosition; otherwise it goes to the
        // activity's computed target position.
        if (activity.scrolledDown) {
            if (activity.recyclerView != null) {
                activity.recyclerView.smoothScrollToPosition(activity.savedPosition);
            }
            // The flag flips even when recyclerView is null, so the next tap still picks the other
            // direction.
            activity.scrolledDown = false;
        } else {
            if (activity.recyclerView != null) {
                activity.recyclerView.smoothScrollToPosition(RichDangDuDetailActivity.getTargetPosition(activity));
            }
            activity.scrolledDown = true;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
