/*
 * Limits the long review title to titleMaxLen characters. After any change that leaves the text
 * longer than the limit, it writes the first titleMaxLen characters back to headEdit, puts the
 * cursor at the end and shows a tip.
 */
package com.dangdang.buy2.product.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongBookTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final LongBookScoreFragment fragment;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    LongBookTextWatcher(LongBookScoreFragment longBookScoreFragment) {
        this.fragment = longBookScoreFragment;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Text at or under the limit returns early. With titleMaxLen 30 and a 32-character paste,
        // the text is cut to 30 characters and the cursor is set at 30.
        if (PatchProxy.proxy(new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, patchRedirect, false, 21243, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || charSequence.length() <= this.fragment.titleMaxLen) {
            return;
        }
        this.fragment.headEdit.setText(charSequence.toString().substring(0, this.fragment.titleMaxLen));
        // Setting the selection after setText keeps the cursor at the end of the shortened title.
        this.fragment.headEdit.setSelection(this.fragment.titleMaxLen);
        this.fragment.showTip(9);
    }
}
