/*
 * Clears every selection in the quick sort popup when its clear button is pressed, then redraws
 * the option list. The filter in selectFilter is not touched here; with an empty selection, a
 * later confirm removes the filter keys.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class QuickSortClearClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuickSortPopupWindow window;

    QuickSortClearClickListener(QuickSortPopupWindow window) {
        this.window = window;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25789, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the selection set is emptied; the popup stays open.
        window.selectedIds.clear();
        if (window.dismissCallback != null) {
            QuickSortPopupWindow.DismissCallback dismissCallback = window.dismissCallback;
        }
        // Without notifyDataSetChanged the list keeps showing rows drawn from the old selection.
        window.adapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
