/*
 * Caps the book list title at 50 characters and rechecks the fragment's post button after every
 * edit, whether or not the text was cut.
 */
package com.dangdang.discovery.biz.create.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.core.utils.ToastManager;

public final class BookTitleWatcher implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;
    final CreateBookListFragment fragment;

    BookTitleWatcher(CreateBookListFragment createbooklistfragment) {
        fragment = createbooklistfragment;
    }

    public void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{ editable }, this, quickRedirect, false, 30904, new Class[]{
            android.text.Editable.class
        }, Void.TYPE).isSupported) {
            return;
        }
        // At 51 or more characters the tail is deleted in place, so pasting 60 characters leaves
        // the first 50 and shows a toast.
        if (editable.length() >= 51) {
            ToastManager.from(fragment.mContext).show("\u6807\u9898\u6700\u591A50\u5B57\u54E6");
            // Setting the text runs this watcher again, but at 50 characters this branch is
            // skipped, so it goes only one level deep.
            fragment.titleEdit.setText(editable.delete(50, editable.length()));
            fragment.titleEdit.setSelection(editable.length());
        }
        fragment.updatePostButtonState();
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
