/*
 * Keeps a TextVerifySelectorView's delete-all control in step with the text of an input it
 * watches. Only onTextChanged acts; the before and after hooks are left empty.
 */
package com.dangdang.loginplug.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextVerifyInputWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TextVerifySelectorView selectorView;

    TextVerifyInputWatcher(TextVerifySelectorView selectorView) {
        this.selectorView = selectorView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 31738, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Called with the full new text after each edit. Typing a first character shows the
        // control, and deleting the last one (length 0) hides it.
        selectorView.setDeleteAllVisible(s.length() > 0);
    }

}
