/*
 * Keeps quantityView.quantity in step with the text of the quantity field after each edit. It only
 * sets the number; it does not redraw anything.
 */
package com.dangdang.live.viewer.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 数量视图文本监听
 */
public final class QuantityTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;

    final QuantityChangeView quantityView;

    QuantityTextWatcher(QuantityChangeView quantityView) {
        this.quantityView = quantityView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{
                s}, this, patchRedirect, false, 35711, new Class[]{Editable.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Whitespace is trimmed first, so blank or all-space text sets quantity to 0.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            try {
                // Example: text 42 gives 42, and text 0123 gives 123.
                quantityView.quantity = Integer.parseInt(s.toString().trim());
            } catch (NumberFormatException e) {
                // Text that is not an int, such as 1e5 or a number too large for int, gives 99999.
                quantityView.quantity = 99999;
            }
            // Only the upper end is clamped. For example, 150000 becomes 99999, while -5 stays -5.
            quantityView.quantity = quantityView.quantity <= 99999?quantityView.quantity:99999;
        } else {
            quantityView.quantity = 0;
        }
    }
}
