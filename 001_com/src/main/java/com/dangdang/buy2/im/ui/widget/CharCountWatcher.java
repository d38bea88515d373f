/*
 * TextWatcher that keeps an InputCounterLayout's counter label equal to the input's current
 * character count after every edit; the two earlier callbacks stay empty.
 */
package com.dangdang.buy2.im.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CharCountWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final InputCounterLayout owner;

    CharCountWatcher(InputCounterLayout inputCounterLayout) {
        this.owner = inputCounterLayout;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 13025, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // length() counts UTF-16 chars, so typing "abc" shows 3 and an emoji stored as a surrogate
        // pair adds 2; deleting everything shows 0.
        this.owner.counter.setText(String.valueOf(editable.length()));
    }
}
