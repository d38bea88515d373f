/*
 * Keeps a title field within the fragment's maxTitleLen as the user types: each change longer than
 * the limit is cut back and a fragment helper is called with code 9. The before and after hooks do
 * nothing.
 */
package com.dangdang.buy2.product.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongBookContentWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;

    final LongBookScoreFragment fragment;

    LongBookContentWatcher(LongBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // When a Robust patch is installed and reports isSupported, the patch has handled the call
        // and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, patchRedirect, false, 17905, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: with maxTitleLen 20 and 23 characters pasted, the first 20 are written back
        // into titleEdit. If this watcher is attached to titleEdit, setText runs it again with
        // exactly 20 characters, so this branch does not repeat.
        if (s.length() > this.fragment.maxTitleLen) {
            this.fragment.titleEdit.setText(s.toString().substring(0, this.fragment.maxTitleLen));
            // Puts the cursor at the end of the trimmed text.
            this.fragment.titleEdit.setSelection(this.fragment.maxTitleLen);
            LongBookScoreFragment.access$11700(this.fragment, 9);
        }
    }
}
