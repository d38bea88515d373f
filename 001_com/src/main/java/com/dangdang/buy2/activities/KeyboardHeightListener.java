/*
 * Tracks keyboard show, hide and height changes reported by KeyboardVisibilityWatcher for
 * DeliveryAddActivity, but only while addressRecognizeEnabled is set. On hide it resets the paste
 * address view and hides the blank view. On show it asks the activity to scroll the paste tip into
 * view.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.util.KeyboardVisibilityWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 键盘显示状态和高度改变的监听器。
 */
public final class KeyboardHeightListener implements KeyboardVisibilityWatcher.KeyboardListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    KeyboardHeightListener(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardChanged(boolean shown, int height) {
        if (PatchProxy
                .proxy(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0), new Integer(height)},
                        this, changeQuickRedirect, false, 3142,
                        new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // With addressRecognizeEnabled off, keyboard changes are ignored and keyboardHeight keeps its
        // last value.
        if (activity.addressRecognizeEnabled) {
            // The height is stored before the shown test, so it is updated on both show and hide,
            // and scrollToPasteTip runs after the new value is in place.
            activity.keyboardHeight = height;
            if (!shown) {
                // pasteAddressView may not exist, so the null check keeps hide from failing before
                // the blank view is hidden.
                if (activity.pasteAddressView != null) {
                    activity.pasteAddressView.reset();
                }
                ViewUtils.setVisibility(activity.blankView, View.GONE);
                return;
            }
            activity.scrollToPasteTip();
        }
    }
}
