/*
 * Jumps the fragment's book list straight to row 0 when run. The list view must already exist, and
 * the jump is skipped whenever PatchProxy reports the call as handled.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookBangScrollTopTask implements Runnable {
    public static ChangeQuickRedirect redirector;
    final BookBangFragment fragment;

    BookBangScrollTopTask(BookBangFragment bookBangFragment) {
        this.fragment = bookBangFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 10391, new Class[0], Void.TYPE).isSupported) {
            this.fragment.bookListView.setSelection(0);
        }
    }
}
