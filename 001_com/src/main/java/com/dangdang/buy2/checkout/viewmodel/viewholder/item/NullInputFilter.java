/*
 * Input filter that accepts every edit unchanged, because returning null from filter keeps the
 * source text. MessageItemHolder installs it when the message is editable.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.text.InputFilter;
import android.text.Spanned;

public final class NullInputFilter implements InputFilter {
    final MessageItemHolder holder;

    NullInputFilter(MessageItemHolder holder) {
        this.holder = holder;
    }
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }
}
