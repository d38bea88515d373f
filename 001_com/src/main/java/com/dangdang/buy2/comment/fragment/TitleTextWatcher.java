/*
 * Mirrors the title field's text into fragment.title on every change. It also switches titleEdit
 * to bold while the field holds any text and back to normal when it is empty. The before and after
 * hooks do nothing.
 */
package com.dangdang.buy2.comment.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final CommentFullScreenEditFragment fragment;

    TitleTextWatcher(CommentFullScreenEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, patchRedirect, false, 11075, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The fragment's title is updated on each keystroke, so it always holds the field's
            // current text.
            this.fragment.title = s.toString();
            if (TextUtils.isEmpty(this.fragment.title)) {
                // Style 0 is Typeface.NORMAL; a null family keeps the default font.
                this.fragment.titleEdit.setTypeface(null, 0);
            } else {
                // Style 1 is Typeface.BOLD, used for any non-empty title.
                this.fragment.titleEdit.setTypeface(null, 1);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
