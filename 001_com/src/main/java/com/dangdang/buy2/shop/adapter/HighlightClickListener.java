/*
 * Reports a tap on one HighlightTitleAdapter tab to the adapter's HighlightClickCallback as the
 * tab index plus the title string at that index.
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
public final class HighlightClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final HighlightTitleAdapter adapter;
    final int position;

    /**
     * position is fixed here, but the title is read from adapter.titles at click time. The list
     * must still hold that index then, or get throws IndexOutOfBoundsException.
     */
    HighlightClickListener(HighlightTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Patched path: the method returns early after closing the hooks.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22931, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no callback set, the tap is only tracked.
        if (adapter.listener != null) {
            adapter.listener.onTitleSelected(position, adapter.titles.get(position));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
