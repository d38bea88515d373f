/*
 * Runnable that jumps the fragment's book list to its first row with setSelection(0), without
 * animation. The body is skipped when PatchProxy reports the call as handled.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookBangScrollResetTask implements Runnable {
    public static ChangeQuickRedirect redirector;
    final BookBangFragment fragment;

    BookBangScrollResetTask(BookBangFragment bookBangFragment) {
        this.fragment = bookBangFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 10390, new Class[0], Void.TYPE).isSupported) {
            this.fragment.bookListView.setSelection(0);
        }
    }
}
