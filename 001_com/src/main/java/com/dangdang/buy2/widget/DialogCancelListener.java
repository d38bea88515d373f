/*
 * Closes the recommendation PopupDialog when its left button is tapped.
 * RecommendDialogClickListener installs it alongside DialogConfirmListener and keeps a reference
 * to itself in parent.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DialogCancelListener implements View.OnClickListener {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Listener that opened the dialog
     */
    final RecommendDialogClickListener parent;
    /**
     * the dialog
     */
    final PopupDialog dialog;

    /**
     * Instantiates a new dialog cancel listener.
     *
     * @param parent the listener that opened the dialog
     * @param dialog the dialog
     */
    DialogCancelListener(RecommendDialogClickListener parent, PopupDialog dialog) {
        // The parent listener is held so the cancel path can reach the same item and model as the
        // confirm path.
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The patch check runs before the dialog is touched, so a patch can replace the whole
        // cancel action.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25689, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The dialog is set non-cancelable by back press and by outside touch, so this button and
        // the confirm button are the only ways shown here to close it.
        dialog.cancel();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
