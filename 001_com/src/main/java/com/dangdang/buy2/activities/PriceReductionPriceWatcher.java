/*
 * Keeps the price field of the price-drop form in a money format while it is typed. onTextChanged
 * cuts the text to two decimals, turns a lone dot into 0., and cuts a leading zero that is not
 * followed by a dot. afterTextChanged bolds the field and copies the text into priceText.
 */
package com.dangdang.buy2.activities;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceReductionPriceWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final PriceReductionNotificationActivity activity;

    PriceReductionPriceWatcher(PriceReductionNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable paramEditable) {
        if (PatchProxy.proxy(new Object[]{paramEditable}, this, patchRedirect, false, 6000, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.priceEdit.setTypeface(Typeface.defaultFromStyle(1));
        this.activity.priceText = paramEditable.toString();
    }

    @Override
    public final void beforeTextChanged(final CharSequence paramCharSequence, final int paramInt1, final int paramInt2, final int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, final int paramInt1, final int paramInt2, final int paramInt3) {
        if (PatchProxy.proxy((new Object[]{paramCharSequence, paramInt1, paramInt2, paramInt3}), this, patchRedirect, false, 5999, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // keep at most two digits after the decimal point
        if (paramCharSequence.toString().contains(".")) {
            try {
                // i counts the characters after the dot. For 12.345, length 6 minus 1 minus dot
                // index 2 gives 3, which is over 2, so the text is cut to subSequence(0, 5),
                // giving 12.34, with the caret at its end.
                int i = paramCharSequence.length() - 1 - paramCharSequence.toString().indexOf(".");
                if (i > 2) {
                    int pointIndex = paramCharSequence.toString().indexOf(".");
                    CharSequence localCharSequence = paramCharSequence.toString().subSequence(0, pointIndex + 3);
                    // Reassigning the parameter makes the two checks below see the shortened text
                    // rather than the typed one.
                    paramCharSequence = localCharSequence;
                    try {
                        this.activity.priceEdit.setText(localCharSequence);
                        this.activity.priceEdit.setSelection(localCharSequence.length());
                    } catch (Exception localException) {
                        localException.printStackTrace();
                    }
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
        // A text that is only a dot becomes 0., and the caret goes after the dot at index 2.
        if (paramCharSequence.toString().trim().substring(0).equals(".")) {
            paramCharSequence = "0" + paramCharSequence;
            this.activity.priceEdit.setText(paramCharSequence);
            this.activity.priceEdit.setSelection(2);
        }
        // A leading zero followed by anything but a dot is cut back to the zero alone: 05 becomes
        // 0 with the caret at 1, while 0.5 passes through.
        if ((paramCharSequence.toString().startsWith("0")) && (paramCharSequence.toString().trim().length() > 1) && (!paramCharSequence.toString().substring(1, 2).equals("."))) {
            this.activity.priceEdit.setText(paramCharSequence.subSequence(0, 1));
            this.activity.priceEdit.setSelection(1);
        }
    }
}
