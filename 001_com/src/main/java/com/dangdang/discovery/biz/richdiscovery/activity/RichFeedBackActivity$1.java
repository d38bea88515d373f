/*
 * Keeps the character-count label beside the feedback input in step with the input's text. On each
 * text change it reads the whole current text and shows its length, while the before and after
 * hooks do nothing.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichFeedBackActivity$1 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichFeedBackActivity activity;

    RichFeedBackActivity$1(RichFeedBackActivity richFeedBackActivity) {
        this.activity = richFeedBackActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When the PatchProxy hook reports the call as supported, a patch has handled it and the
        // count label is left unchanged.
        if (!PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 31648, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // String length counts UTF-16 units, so a character outside the basic plane adds two
            // to the shown count.
            int length = this.activity.etInput.getText().toString().length();
            this.activity.tvCurrentInputCount.setText(String.valueOf(length));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
