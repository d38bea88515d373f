/*
 * Copies the text of the activity's phone input field into its phoneNumber field after each edit,
 * and sets that field's typeface to bold.
 */
package com.dangdang.buy2.activities;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PriceReductionTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect patchRedirect;
    final PriceReductionNotificationActivity activity;

    PriceReductionTextWatcher(PriceReductionNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 4849, new Class[]{Editable.class}, Void.TYPE).isSupported)
            return;
        // Only afterTextChanged acts: the bold style is applied again on each change, and
        // phoneNumber gets the latest full text, an empty string once the field is cleared.
        activity.phoneInput.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        activity.phoneNumber = s.toString();
    }
}
