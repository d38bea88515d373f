/*
 * Shared focus listener for both price fields: leaving a field settles the range at once, and
 * entering one clears its hint.
 */
package com.dangdang.buy2.legend.filter.vh;

import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendFilterPriceVH owner;

    PriceFocusListener(LegendFilterPriceVH owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 13998, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!hasFocus) {
            // Cancelling the pending message means the delayed applyPriceRange for the last edit
            // does not run once focus has moved.
            owner.handler.removeCallbacksAndMessages(null);
            // The flag is true only for the high field, so that field is the one overwritten when
            // the low price is larger.
            owner.adjustPriceRange(v == owner.highPriceEdit);
            if (v == owner.lowPriceEdit) {
                owner.lowPriceEdit.setHint("最低价");
            } else {
                owner.highPriceEdit.setHint("最高价");
            }
        } else {
            ((EditText) v).setHint("");
        }
    }
}
