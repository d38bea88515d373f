/*
 * Keeps the expected-price field to a well-formed amount while the user types, and copies its text
 * to the activity. onTextChanged rewrites the field with setText when the input breaks a rule, and
 * afterTextChanged bolds the field and stores the resulting text in expectPrice.
 */
package com.dangdang.buy2.activities;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceInputWatcher implements TextWatcher {

    public static ChangeQuickRedirect patchRedirect;
    final PriceReductionNotificationActivity activity;

    PriceInputWatcher(PriceReductionNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, patchRedirect, false, 4847, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        if (s.toString().contains(".")) {
            // Cuts the text after two decimals: "12.345" has its dot at index 2 and three digits
            // after it, so it becomes subSequence(0, 5), "12.34", with the cursor at the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                activity.expectPriceInput.setText(s);
                activity.expectPriceInput.setSelection(s.length());
            }
        }
        // A lone dot becomes "0." with the cursor after it; substring(0) is the whole trimmed
        // text.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            activity.expectPriceInput.setText(s);
            activity.expectPriceInput.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // A leading zero may only be followed by a dot, so "05" collapses to "0".
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.expectPriceInput.setText(s.subSequence(0, 1));
                activity.expectPriceInput.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 4848, new Class[]{Editable.class}, Void.TYPE).isSupported)
            return;
        activity.expectPriceInput.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        activity.expectPrice = s.toString();
    }
}
