/*
 * Dialog button handler bound to one ProductAdapter and one product: a click casts the adapter's
 * context to BrowseActivity and passes the product to its refreshHistory. The tracking call runs
 * after both the patched and the normal path, so each click is reported once.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.dangdang.buy2.activities.BrowseActivity;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class BrowseDialogConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The adapter's context must be a BrowseActivity, or the cast in onClick throws
     * ClassCastException.
     */
    final ProductAdapter owner;
    final BaseProductInfo info;

    BrowseDialogConfirmListener(ProductAdapter owner, BaseProductInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 99,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        } else {
            ((BrowseActivity) owner.context).refreshHistory(info);
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
