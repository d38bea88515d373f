/*
 * Handles a click on one option of the delete menu. When the clicked view carries a ButtonParam
 * tag, it closes the menu and starts the auto-delete on the owning dialog with that option's
 * parameters. The dialog is reached through the fragment of the listener that opened the menu.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DeleteMenuItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AutoDeleteMenuClickListener openListener;

    final DeleteMenuDialogFragment dialogFragment;

    DeleteMenuItemClickListener(AutoDeleteMenuClickListener openListener, DeleteMenuDialogFragment dialogFragment) {
        this.openListener = openListener;
        this.dialogFragment = dialogFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10716, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Views without a ButtonParam tag are ignored, and the menu stays open.
        if (view.getTag() != null && view.getTag() instanceof ButtonParam) {
            // The menu is dismissed before the delete starts, so it is already closing while the
            // delete request runs.
            dialogFragment.dismiss();
            ButtonParam tag = (ButtonParam) view.getTag();
            // tag.params is handed over unchanged; the owning fragment's deleteAutoCollect decides
            // what the request sends.
            openListener.fragment.deleteAutoCollect(tag.params);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
