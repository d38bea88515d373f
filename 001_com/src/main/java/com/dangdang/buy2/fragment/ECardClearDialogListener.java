/*
 * Resets the e-card selection when a dialog button is pressed. It empties the selected adapter's
 * list, passes "0" to updateCardSelection, clears the selection manager, refreshes the adapter and
 * hides the selected panel.
 */
package com.dangdang.buy2.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ECardClearDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ECardFragmentNew fragment;

    ECardClearDialogListener(ECardFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // When the proxy handles the call, only the dialog click is tracked. The normal path
        // tracks the click too, as its last step, so every press is recorded.
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, quickRedirect, false, 12697, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        } else {
            fragment.selectedAdapter.getData().clear();
            ECardFragmentNew.updateCardSelection(fragment, "0");
            fragment.selectionManager.clearSelection();
            // The adapter is notified after its data list is cleared, so it redraws as empty.
            fragment.selectedAdapter.notifyDataSetChanged();
            // 8 is View.GONE.
            fragment.selectedLayout.setVisibility(8);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }
    }
}
