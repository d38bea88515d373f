/*
 * Reports a tap on one TitleListAdapter tab to its TitleClickCallback as the tab index plus the
 * title string at that index. The same NBS and Sensors click hooks as the other listeners wrap the
 * call.
 */
package com.dangdang.buy2.shop.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final TitleListAdapter adapter;
    final int position;

    /**
     * The index is captured when the tab view is built, but adapter.titles is indexed at click
     * time, so the list must still hold it.
     */
    TitleClickListener(TitleListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22927, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no callback set, the tap is only tracked.
        if (adapter.listener != null) {
            adapter.listener.onTitleClick(position, adapter.titles.get(position));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
