/*
 * Keeps the SearchView's clear control in step with the input. After every edit the control is
 * shown when the text is non-empty and hidden when it is empty. Only afterTextChanged does any
 * work; the other two hooks are left empty.
 */
package com.dangdang.buy2.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 搜索框输入监听
 */
public final class SearchTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect patchRedirect;

    final SearchView searchView;

    SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {

        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 25866, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }

        // TextUtils.isEmpty treats null and zero length alike, so text made only of spaces still
        // shows the clear control.
        if (!TextUtils.isEmpty(s)) {
            searchView.setClearVisible(true);
        } else {
            searchView.setClearVisible(false);
        }
    }
}
