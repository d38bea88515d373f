/*
 * Restores the form layout of DeliveryAddActivity when a field loses focus: it hides the
 * similar-place list, shows the save button again and asks the activity to reset its content
 * margin, while gaining focus does nothing.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddressFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;

    AddressFocusListener(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is boxed as a Byte of 1 or 0 for the PatchProxy call, and the layout is reset
        // only when the patch does not handle the call and focus was lost.
        if (!PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, redirect, false,
                4250, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported && !hasFocus) {
            ViewUtils.setVisibility(this.activity.similarPlaceContainer, View.GONE);
            ViewUtils.setVisibility(this.activity.saveButton, View.VISIBLE);
            this.activity.resetContentMargin();
        }
    }
}
