/*
 * Dialog click handler that deletes one browsing-history entry. It removes the product from the
 * stored history through DDBusinessUtils.deleteOneHistory, then from the fragment's historyList
 * and adapter, and shows the empty view when the list is left empty. The fragment and product are
 * captured when the listener is built, and the click is reported to Sensors Data on both exit
 * paths.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.content.DialogInterface;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.DDBusinessUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DeleteHistoryClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseProductInfo info;
    final BrowsingHistoryFragment fragment;

    DeleteHistoryClickListener(BrowsingHistoryFragment fragment, BaseProductInfo baseProductInfo) {
        this.fragment = fragment;
        this.info = baseProductInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Even when a Robust patch takes over, the click is still reported to the dialog tracker
        // before returning.
        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(which)}, this, patchRedirect, false, 7375, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
            return;
        }
        DDBusinessUtils.deleteOneHistory(this.fragment.getContext(), this.info);
        // historyList may be null, in which case only the stored history and the adapter are
        // updated.
        if (this.fragment.historyList != null) {
            this.fragment.historyList.remove(this.info);
        }
        // Checked after the removal, so deleting the last entry (1 item to 0) turns on the empty
        // view; visibility 0 is View.VISIBLE.
        if (ListUtils.isEmpty(this.fragment.historyList)) {
            this.fragment.emptyView.setVisibility(0);
        }
        // The adapter is updated separately from historyList and then asked to redraw.
        this.fragment.adapter.remove(this.info);
        this.fragment.adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
    }
}
