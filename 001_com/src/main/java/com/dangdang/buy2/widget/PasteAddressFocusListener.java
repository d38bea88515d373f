/*
 * Resets the paste-address view when the watched view loses focus. Gaining focus does nothing, and
 * a supported PatchProxy result skips the reset.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PasteAddressFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PasteAddressView addressView;

    PasteAddressFocusListener(PasteAddressView view) {
        addressView = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25709, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!hasFocus) {
            addressView.reset();
        }
    }
}
