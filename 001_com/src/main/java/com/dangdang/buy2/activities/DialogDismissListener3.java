/*
 * Handles a dialog button by only reporting the click to analytics. It changes no state, so
 * choosing this button leaves the after-sale request as it was.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
    final RXSaleAfterSelectDetailsActivity activity;
    DialogDismissListener3(RXSaleAfterSelectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        // There is no PatchProxy check here, so a patch cannot replace this path.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
