/*
 * Confirm button for the birthday dialog: it closes the dialog and, when a date listener is set,
 * passes the picker's year, month and day to it.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SettingBirthdayConfirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SettingBirthdayDialogFragment fragment;

    SettingBirthdayConfirmListener(SettingBirthdayDialogFragment settingBirthdayDialogFragment) {
        this.fragment = settingBirthdayDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The early return also calls onClickEventExit, so the instrumentation enter and exit stay
        // paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11153, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The dialog is dismissed first, and the picker values are still read from the same
        // fragment afterwards.
        this.fragment.dismiss();
        if (this.fragment.dateListener != null) {
            // DatePicker months run from 0 to 11, so 1 is added: January reads as 0 and is
            // reported as 1.
            this.fragment.dateListener.onBirthdaySet(this.fragment.datePicker.getYear(), this.fragment.datePicker.getMonth() + 1, this.fragment.datePicker.getDayOfMonth());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
