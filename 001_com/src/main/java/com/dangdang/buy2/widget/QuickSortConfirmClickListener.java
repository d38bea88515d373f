/*
 * Turns the items chosen in the quick sort popup into filter entries and then animates the popup
 * away. It walks screenObject.value in its own order and keeps the items whose id is in
 * selectedIds. It writes an id string to getFilter() and a display string to getFilter_text(),
 * both under the same key; with no selection, both keys are removed.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.ScreenItemObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class QuickSortConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuickSortPopupWindow window;

    QuickSortConfirmClickListener(QuickSortPopupWindow window) {
        this.window = window;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25790, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        StringBuilder filterId = new StringBuilder();
        StringBuilder filterText = new StringBuilder();
        // An empty screenObject.id selects the brand form: key "brandid" with bare item ids.
        // Otherwise the key is "att[]_" plus the screen id, and each value is prefixed with that
        // id and a colon.
        if (TextUtils.isEmpty(window.screenObject.id)) {
            for (ScreenItemObject itemObject : window.screenObject.value) {
                // Selected ids absent from screenObject.value are skipped, and output order
                // follows value, not the order of taps.
                if (window.selectedIds.contains(itemObject.id)) {
                    filterId.append(itemObject.id).append(",");
                    filterText.append(itemObject.name).append("/");
                }
            }
            if (filterId.length() == 0) {
                window.selectFilter.getFilter().remove("brandid");
            } else {
                // substring drops the trailing comma. Example: selected items 12 "A" and 34 "B"
                // give brandid "12,34" and the text "A/B".
                window.selectFilter.getFilter().put("brandid", filterId.substring(0, filterId.length() - 1));
            }
            if (filterText.length() == 0) {
                window.selectFilter.getFilter_text().remove("brandid");
            } else {
                window.selectFilter.getFilter_text().put("brandid", filterText.substring(0, filterText.length() - 1));
            }
        } else {
            for (ScreenItemObject itemObject : window.screenObject.value) {
                if (window.selectedIds.contains(itemObject.id)) {
                    // Example: screen id 5 with items 12 and 34 selected gives key att[]_5 and
                    // value "5:12,5:34".
                    filterId.append(window.screenObject.id).append(":").append(itemObject.id).append(",");
                    filterText.append(itemObject.name).append("/");
                }
            }
            if (filterId.length() == 0) {
                // An empty result removes the key, so no value from an earlier confirm remains.
                window.selectFilter.getFilter().remove("att[]_" + window.screenObject.id);
            } else {
                window.selectFilter.getFilter().put("att[]_" + window.screenObject.id, filterId.substring(0, filterId.length() - 1));

            }
            if (filterText.length() == 0) {
                window.selectFilter.getFilter_text().remove("att[]_" + window.screenObject.id);
            } else {
                window.selectFilter.getFilter_text().put("att[]_" + window.screenObject.id, filterText.substring(0, filterText.length() - 1));
            }
        }
        // Runs only after both filter maps have been written.
        window.animateDismiss(true);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
