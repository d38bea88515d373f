/*
 * Focus listener for the phone field. On gaining focus while empty, it shows the tip popup with
 * false and pendingTips, as FieldClearTextWatcher does when that field is cleared.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondFieldFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    SecondFieldFocusListener(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{view, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4225, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Losing focus, or gaining it while the field holds text, does nothing.
        if ((hasFocus) && (this.activity.phoneEdit.getText().length() == 0))
            this.activity.showAddressTipPopup(this.activity.phoneEdit, false, this.activity.pendingTips);
    }
}
