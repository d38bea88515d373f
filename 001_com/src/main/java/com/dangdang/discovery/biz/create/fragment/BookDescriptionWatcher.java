/*
 * Mirrors the description length into bookCountText as a plain number and rechecks the fragment's
 * post button after every edit. The length comes from descEdit itself rather than the Editable
 * argument, and the other two TextWatcher hooks are empty.
 */
package com.dangdang.discovery.biz.create.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookDescriptionWatcher implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;
    final CreateBookListFragment  fragment;

    BookDescriptionWatcher(CreateBookListFragment createbooklistfragment) {
        fragment = createbooklistfragment;
    }

    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{ editable }, this, quickRedirect, false, 30905, new Class[]{
            android.text.Editable.class
        }, Void.TYPE).isSupported) {
            return;
        }
        int i = fragment.descEdit.getText().toString().length();
        // No limit is applied here, so 120 characters simply shows 120.
        fragment.bookCountText.setText(String.valueOf(i));
        fragment.updatePostButtonState();
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
