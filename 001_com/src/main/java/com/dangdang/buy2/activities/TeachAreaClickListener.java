/*
 * Click handler on an item of FilterActivity.TeachAreaVH. It reads the SearchTeachArea.FilterItem
 * stored as the view's tag, logs event 6425 with the tab title and the item name, and then calls
 * AddressKeys.showDialog. The dialog gets the title, an area id, the dialog state built from
 * FilterActivity.access$14200 of the activity, and the activity's teachAreaListener. An item with
 * an empty id passes the id already held in filterParams instead of its own.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.buy2.legend.address.AddressKeys;
import com.dangdang.buy2.legend.filter.LegendFilterDialogState;
import com.dangdang.model.SearchTeachArea;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TeachAreaClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    final FilterActivity.TeachAreaVH teachAreaHolder;

    TeachAreaClickListener(FilterActivity.TeachAreaVH holder) {
        this.teachAreaHolder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, no event is logged and no dialog opens, but the exit and
        // click tracking still run.
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 4392, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // The tag must be a FilterItem or null; a tag of any other type makes this cast throw
            // ClassCastException.
            SearchTeachArea.FilterItem item = (SearchTeachArea.FilterItem) view.getTag();
            // A view with no tag is ignored, but the click is still tracked below.
            if (item != null) {
                // The two branches log the same event and differ only in the id given to the
                // dialog.
                if (StringUtils.isEmpty(item.id)) {
                    // The log label joins the tab title and the item name; a title T and a name N
                    // give "tab=T-N".
                    AppLogger.logEvent(this.teachAreaHolder.filterActivity.context, this.teachAreaHolder.filterActivity.sourcePage, 6425, "tab=" + this.teachAreaHolder.filterActivity.teachAreaTitle.getText() + "-" + item.name);
                    AddressKeys.showDialog(this.teachAreaHolder.filterActivity.getSupportFragmentManager(), this.teachAreaHolder.filterActivity.teachAreaTitle.getText().toString(), this.teachAreaHolder.filterActivity.filterParams.getTeachAreaId(), LegendFilterDialogState.from(FilterActivity.access$14200(this.teachAreaHolder.filterActivity)), this.teachAreaHolder.filterActivity.teachAreaListener);
                } else {
                    AppLogger.logEvent(this.teachAreaHolder.filterActivity.context, this.teachAreaHolder.filterActivity.sourcePage, 6425, "tab=" + this.teachAreaHolder.filterActivity.teachAreaTitle.getText() + "-" + item.name);
                    AddressKeys.showDialog(this.teachAreaHolder.filterActivity.getSupportFragmentManager(), this.teachAreaHolder.filterActivity.teachAreaTitle.getText().toString(), item.id, LegendFilterDialogState.from(FilterActivity.access$14200(this.teachAreaHolder.filterActivity)), this.teachAreaHolder.filterActivity.teachAreaListener);
                }
            }

            // These exit and tracking calls run whether or not an item was found.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
