/*
 * Watches the price input and updates the e-card amount UI on each change. It reads the amount
 * from the fragment's amountInfo rather than from the typed text. A non-positive amount collapses
 * the detail panel. An amount of 9999 or more shows the over-limit tip and greys the submit
 * button; otherwise the tip is hidden and the button gets its normal colour.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceTextWatcher2 implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;
    final ECardFragmentNew fragment;

    PriceTextWatcher2(ECardFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // When the proxy handles the call, no UI state changes here.
        if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, quickRedirect, false, 12693, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The typed text is ignored, so the result reflects whatever amountInfo holds when the
        // text changes.
        double changeRateCPrice = fragment.amountInfo.amount;
        // The two checks run independently. For example, 0 collapses the panel and, being below
        // 9999, also hides the tip and restores the button colour.
        if (changeRateCPrice <= 0.0d) {
            fragment.setDetailExpanded(false);
        }
        // Amounts of 9999 or more show the over-limit tip and grey out the button
        if (changeRateCPrice >= 9999.0d) {
            // 0 is View.VISIBLE.
            fragment.overLimitTip.setVisibility(0);
            fragment.submitButton.setBackgroundColor(Color.parseColor("#b5b5b5"));
        } else {
            // 8 is View.GONE.
            fragment.overLimitTip.setVisibility(8);
            fragment.submitButton.setBackgroundColor(Color.parseColor("#ff463c"));
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
