/*
 * Handles the right button of the grade prompt that showOrderDialog builds for type 0: it opens
 * the grade page through UrlRouter with the adapter's context.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class GradeDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderAdapter adapter;
    
    GradeDialogClickListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) { 
        if(PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 705, new Class[]{DialogInterface.class, int.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Unlike GradeDialogDismissListener, this handler does not call dismiss on adapter.dialog
        // itself.
        UrlRouter.openGradePage(adapter.context);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
