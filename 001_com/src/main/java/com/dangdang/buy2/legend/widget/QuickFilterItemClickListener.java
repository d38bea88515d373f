/*
 * Toggles one filter value in the popup's working selection when its cell is tapped, then rebinds
 * the grid so check marks and colours follow. Selection is keyed by name, so values sharing a name
 * toggle together.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import java.util.Collections;

import com.dangdang.buy2.legend.data.FilterModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class QuickFilterItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The adapter, whose popup field gives access to selectedNames.
     */
    final QuickFilterPopup.QuickFilter filter;
    final FilterModule.FilterValue item;

    QuickFilterItemClickListener(QuickFilterPopup.QuickFilter filter, FilterModule.FilterValue item) {
        this.filter = filter;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        NBSActionInstrumentation.onClickEventEnter(it, this);
        if (PatchProxy.proxy(new Object[]{it}, this, patchRedirect, false, 17614, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
            return;
        }
        // Membership is tested by name. A name not yet picked is appended once.
        if (this.filter.popup.selectedNames.contains(this.item.getName())) {
            // removeAll() drops every matching entry, so a name copied twice from the group
            // is deselected by one click.
            this.filter.popup.selectedNames.removeAll(Collections.singleton(this.item.getName()));
        } else {
            this.filter.popup.selectedNames.add(this.item.getName());
        }
        // Rebinds every cell rather than just this one, since onBind re-reads selectedNames for
        // each value and several cells may share the name.
        this.filter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

}
