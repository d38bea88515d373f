/*
 * Closes the similar-place suggestions when the watched input loses focus, shows the save button
 * again and resets the content margin. These are the same steps AddressInputWatcher takes when the
 * field is emptied. Gaining focus does nothing.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 输入框失去焦点的监听器。
 */
public final class FocusLossListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    FocusLossListener(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy
                .proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false, 3141, new Class[]{View.class, Boolean.TYPE},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // Only focus loss acts, and repeated losses just repeat the same visibility calls.
        if (!hasFocus) {
            ViewUtils.setVisibility(activity.similarPlaceContainer, View.GONE);
            ViewUtils.setVisibility(activity.saveButton, View.VISIBLE);
            activity.resetContentMargin();
        }
    }
}
