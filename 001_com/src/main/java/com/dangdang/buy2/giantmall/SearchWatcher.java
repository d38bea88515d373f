/*
 * Shows the search box's clear button only while the box contains text, updating after each edit.
 * The before-change and during-change callbacks are empty. Only afterTextChanged acts, so the
 * button reflects the final text of each edit.
 */
package com.dangdang.buy2.giantmall;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallActivity activity;

    SearchWatcher(GiantMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 13407, new Class[]{Editable.class}, void.class).isSupported) {
            return;
        }
        // TextUtils.isEmpty treats null and "" the same way, so emptying the box hides the button.
        activity.clearSearchView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
