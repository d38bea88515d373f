/*
 * Sends a tapped view to the URL held in its tag under key Integer.MIN_VALUE, through
 * UrlDispatcher with the owning activity's context and a fixed "floor" tracking parameter. The
 * network instrumentation enter and exit calls wrap the whole click.
 */
package com.dangdang.buy2.silver;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CustomStyleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverDetailsActivity activity;

    CustomStyleClickListener(SilverDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy reports the call as supported, routing is skipped, but the exit
        // call still runs so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19961, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A tag that is not a String throws ClassCastException here.
        UrlDispatcher.getInstance().route(this.activity.mContext, (String) view.getTag(Integer.MIN_VALUE)).setTrackParams("floor=自定义宫格").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
