/*
 * Click handler for a NormalActivity's back control: when the activity is embedded in a parent
 * activity it opens tab 0 through RouteLogger, otherwise it finishes the activity, and in both
 * cases it then runs the inherited click handling.
 */
package com.dangdang.buy2.base;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.dangdang.core.controller.RouteLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActivityBackClickListener extends ListenerHolder.DefaultViewListener {

    final NormalActivity activity;

    ActivityBackClickListener(NormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch registered in patchRedirect supports this method, that patch has already
        // handled the click, so only the exit call runs, keeping it paired with the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6950, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (activity.getParent() != null) {
            // Inside an Activity group, switch tab instead of finishing
            RouteLogger.openTab(activity.mContext, 0);
        } else {
            activity.finish();
        }
        super.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect;
}
