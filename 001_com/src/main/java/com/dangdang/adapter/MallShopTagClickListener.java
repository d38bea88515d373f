/*
 * Opens whatever URL is stored as the tapped view's tag. It holds only the adapter, for its
 * Context, so a single instance can be shared by all tag views, and each view carries its own
 * target.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MallShopTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallShopListAdapter adapter;

    MallShopTagClickListener(MallShopListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
// Skipped when a Robust patch reports it has already handled the click.
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 634, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The tag must be a String or null. Any other type throws ClassCastException here.
            UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), (String) v.getTag()).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
