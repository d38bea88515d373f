/*
 * Focus listener for the name field. When the field gains focus while empty, it shows the same tip
 * popup, with true and addressTips, that FieldClearTextWatcher shows when the name is cleared.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FirstFieldFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    FirstFieldFocusListener(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{view, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4224, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Losing focus neither hides nor shows anything here.
        if ((hasFocus) && (this.activity.nameEdit.getText().length() == 0))
            this.activity.showAddressTipPopup(this.activity.nameEdit, true, this.activity.addressTips);
    }
}
