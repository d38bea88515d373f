/*
 * Watches the search input and shows the clear-input button only while the field holds text. Only
 * afterTextChanged acts; the other two callbacks are empty.
 */
package com.dangdang.buy2.giantmall;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallActivity activity;

    SearchTextWatcher(GiantMallActivity giantMallActivity) {
        this.activity = giantMallActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 11414, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            // TextUtils.isEmpty treats null and zero length alike, so the button goes GONE in both
            // cases, e.g. right after the last character is deleted.
            this.activity.delInputButton.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
