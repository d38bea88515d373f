/*
 * Receives a string result for BookListDetailsActivity and opens the activity's error dialog
 * whenever that string is non-empty.
 */
package com.dangdang.discovery.biz.booklist.activity;

import androidx.annotation.Nullable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListTextCallback implements ResultCallback2{
	public static ChangeQuickRedirect changeQuickRedirect;
	final BookListDetailsActivity activity;

	BookListTextCallback(BookListDetailsActivity bookListDetailsActivity) {
		activity = bookListDetailsActivity;
	}

	@Override
	public void callback(@Nullable Object obj, int i) {
		// obj is cast to String before anything else, so a non-String value throws
		// ClassCastException. The dialog opens only when no patch handles the call and the text is
		// not empty.
		if (!PatchProxy.proxy(new Object[] { (String) obj, Integer.valueOf(i) }, this, changeQuickRedirect, false, 26090,new Class[] { String.class, Integer.TYPE }, Void.TYPE).isSupported
				&& !CommonUtils.isEmptyString((String) obj)) {
			BookListDetailsActivity.showErrorDialog(activity);
		}
	}

}
