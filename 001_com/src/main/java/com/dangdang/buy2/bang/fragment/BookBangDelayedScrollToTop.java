/*
 * Runnable that, when run, moves the fragment's book list to its first row with setSelection(0),
 * which jumps rather than scrolling smoothly.
 */
package com.dangdang.buy2.bang.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookBangDelayedScrollToTop implements Runnable {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BookBangFragment fragment;

	BookBangDelayedScrollToTop(BookBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8145, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		fragment.bookListView.setSelection(0);
	}

}
