/*
 * Runnable that returns the main book list to its first row with setSelection(0), a jump rather
 * than a smooth scroll.
 */
package com.dangdang.buy2.bang.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookBangScrollToTopTask implements Runnable {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BookBangFragment fragment;

	BookBangScrollToTopTask(BookBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8144, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		fragment.bookListView.setSelection(0);
	}

}
