/*
 * Toggles one option of the quick sort popup. The clicked view's tag holds the ScreenItemObject it
 * shows, and that object's id is added to or removed from the window's selectedIds before the list
 * redraws.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.model.ScreenItemObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class QuickSortItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuickSortPopupWindow.QuickSortAdapter adapter;

    QuickSortItemClickListener(QuickSortPopupWindow.QuickSortAdapter adapterView) {
        this.adapter = adapterView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25793, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Each row's tag must be set to its ScreenItemObject before clicks arrive; any other tag
        // type throws ClassCastException here.
        ScreenItemObject obj = (ScreenItemObject) v.getTag();
        // Checking before adding keeps each id in selectedIds at most once on this path, and a
        // second tap on the same option removes it.
        if (adapter.window.selectedIds.contains(obj.id)) {
            adapter.window.selectedIds.remove(obj.id);
        } else {
            adapter.window.selectedIds.add(obj.id);
        }
        // The selection is only recorded in selectedIds; the filter is written later, when confirm
        // is pressed.
        adapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
