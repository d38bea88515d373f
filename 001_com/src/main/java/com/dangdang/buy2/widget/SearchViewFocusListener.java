/*
 * On every focus change of the search view, moves the cursor to the end of any non-empty input. It
 * then forwards the new focus state to the view's callback, if one is set.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * SearchView的焦点变化的listener
 */
public final class SearchViewFocusListener implements View.OnFocusChangeListener {

    public static ChangeQuickRedirect patchRedirect;
    final SearchView searchView;

    SearchViewFocusListener(SearchView sv) {
        searchView = sv;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 21892, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Puts the caret after the last character, e.g. at index 5 for "hello". Empty input is
        // left as is.
        if (!TextUtils.isEmpty(searchView.inputEditText.getText().toString())) {
            searchView.inputEditText.setSelection(searchView.inputEditText.getText().length());
        }
        // The callback runs for both gaining and losing focus; hasFocus tells which.
        if (searchView.callback != null) {
            searchView.callback.onFocusChanged(hasFocus);
        }
    }
}
