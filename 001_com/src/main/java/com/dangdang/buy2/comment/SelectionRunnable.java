/*
 * A Runnable that sets a RichEditText cursor from a stored position at run time. A position of 5
 * gives setSelection(4) and 1 gives 0. Zero or a negative value is passed through unchanged.
 */
package com.dangdang.buy2.comment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 将光标移到 position 的前一位，position 不大于 0 时直接使用 position
 */
public final class SelectionRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final RichEditText editText;
    final int position;

    SelectionRunnable(RichEditText editText, int position) {
        this.editText = editText;
        this.position = position;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10922, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (position > 0) {
            editText.setSelection(position - 1);
        } else {
            // Without this branch, a position of 0 would become -1, before the start of the text.
            editText.setSelection(position);
        }
    }
}
