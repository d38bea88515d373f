/*
 * Reacts to the confirm tap in the pick-address container dialog by branching on login state. A
 * logged-in user is switched to the dialog's book-list fragment; otherwise the dialog is cancelled
 * and hidden.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DialogConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owner dialog; it supplies isSettleAccountPage, bookListFragment and the switch and hide
     * actions.
     */
    final NewPickAddressContainerDialogFragment dialog;

    DialogConfirmClickListener(NewPickAddressContainerDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7113, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The login check takes the dialog's isSettleAccountPage flag as its argument. A false
        // result closes the dialog with the same cancelAndHide(true) call as the close button.
        if (DataHelper.isLogin(this.dialog.isSettleAccountPage)) {
            this.dialog.switchFragment(this.dialog.bookListFragment);
        } else {
            this.dialog.cancelAndHide(true);
        }
        // These closing instrumentation calls run after either branch and mirror the ones on the
        // patched early return.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
