/*
 * Text watcher that marks the form as changed after every edit. When the text becomes empty, it
 * shows the tip popup under whichever of the name or phone field has focus.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FieldClearTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    FieldClearTextWatcher(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 4235, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set before the empty check, so any edit, not only a clear, makes back ask for
        // confirmation.
        this.activity.confirmExit = true;
        if (editable.length() == 0) {
            // Name is checked first and returns, so only one popup appears. The name popup passes
            // true with addressTips; the phone popup passes false with pendingTips.
            if (this.activity.nameEdit.isFocused()) {
                this.activity.showAddressTipPopup(this.activity.nameEdit, true, this.activity.addressTips);
                return;
            }
            if (this.activity.phoneEdit.isFocused())
                this.activity.showAddressTipPopup(this.activity.phoneEdit, false, this.activity.pendingTips);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
