/*
 * Handles the reset control of the search-key widget by asking the widget to clear its selected
 * keys.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 搜索词筛选 - 重置
 */
@NBSInstrumented
public final class SearchKeyResetListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final LegendSearchKeyWidget widget;

    SearchKeyResetListener(LegendSearchKeyWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14362, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Nothing happens unless the widget has both a listener and a selected-key collection.
        // Every return path still closes the instrumentation call.
        if (widget.listener == null || widget.selectedKeys == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        widget.clearKeys();
        NBSActionInstrumentation.onClickEventExit();
    }
}
