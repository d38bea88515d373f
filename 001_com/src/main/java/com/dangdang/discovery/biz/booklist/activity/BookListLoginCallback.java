/*
 * Runs once the user passes the certification check started from BookListDetailsActivity, and
 * opens BookListPublishCommentActivity for the current book list.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;

import com.dangdang.buy2.identify.CertificationCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListLoginCallback implements CertificationCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BookListDetailsActivity activity;

	BookListLoginCallback(BookListDetailsActivity bookListDetailsActivity) {
		activity = bookListDetailsActivity;
	}

	@Override
	public void onProceed() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26089, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		Intent intent = new Intent(activity.mContext, BookListPublishCommentActivity.class);
		intent.putExtra("book_id", activity.bookId);
		// bookId travels as the "book_id" extra. Request code 1003 brings the result back to this
		// activity's onActivityResult.
		activity.startActivityForResult(intent, 1003);
	}

}
