/*
 * Handles the right button of the recommendation dialog: it closes the dialog, then opens the
 * button model's uri through UrlDispatcher. The uri and the context come from the
 * RecommendDialogClickListener that built the dialog, read through parent when the tap happens.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DialogConfirmListener implements View.OnClickListener {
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
     * Instantiates a new dialog confirm listener.
     *
     * @param parent the listener that opened the dialog
     * @param dialog the dialog
     */
    DialogConfirmListener(RecommendDialogClickListener parent, PopupDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 25690, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The dialog is cancelled before navigating, so it is already closed when the next screen
        // opens. It is cancelled even when there is no uri to follow.
        dialog.cancel();

        // With an empty uri, as StringUtils.isEmpty judges it, confirming only closes the dialog.
        if (!StringUtils.isEmpty(parent.model.uri)) {
            // The item's context is used rather than the dialog's, so the resolved action starts
            // from the screen that owns the order item.
            UrlDispatcher.getInstance().resolveAction(parent.item.context, parent.model.uri).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
