/*
 * Dialog button handler that closes the dialog, tells OrderDetailActivity through
 * onDialogDismissed with true, and then opens the stored URL through the URL dispatcher.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OpenUrlDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final String url;
    final OrderDetailActivity activity;

    OpenUrlDialogListener(OrderDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 5575, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The dismissal and the activity notice come before navigation, so the dialog is gone
            // before the target screen starts.
            dialog.dismiss();
            OrderDetailActivity.onDialogDismissed(this.activity, true);
            UrlDispatcher.getInstance().resolveAction(this.activity.mContext, this.url).execute();
        }
        // The dialog tracking sits outside the patch check, so it runs even when a patch takes
        // over the click.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
