/*
 * Reacts to the soft keyboard showing or hiding on DeliveryAddActivity. When address recognition
 * is enabled it records the keyboard height and either scrolls to the paste tip when shown, or
 * resets the paste view and hides the blank spacer when hidden. Independently, any hide also
 * closes the similar-place list, restores the save button and resets the content margin.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.business.mixpage.keyboard.KeyboardHelper;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MixPageStateCallback implements KeyboardHelper.KeyboardListener {
    public static ChangeQuickRedirect redirect;
    final DeliveryAddActivity activity;

    MixPageStateCallback(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(boolean shown, int height) {
        if (!PatchProxy.proxy(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0), new Integer(height)}, this,
                redirect, false, 4251, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The height is stored on every change, shown or hidden, but only while recognition is
            // on.
            if (this.activity.addressRecognizeEnabled) {
                this.activity.keyboardHeight = height;
                if (!shown) {
                    if (this.activity.pasteAddressView != null) {
                        this.activity.pasteAddressView.reset();
                    }
                    ViewUtils.setVisibility(this.activity.blankView, View.GONE);
                } else {
                    this.activity.scrollToPasteTip();
                }
            }
            // This part runs even with recognition off and repeats what AddressFocusListener does
            // on focus loss.
            if (!shown) {
                ViewUtils.setVisibility(this.activity.similarPlaceContainer, View.GONE);
                ViewUtils.setVisibility(this.activity.saveButton, View.VISIBLE);
                this.activity.resetContentMargin();
            }
        }
    }
}
