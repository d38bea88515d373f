/*
 * Handles the reply to adding the current book list to the wish list in BookListDetailsActivity.
 * On success it raises the theme's wish count by one, updates the wish button's text and marks it
 * selected. It then posts a CollectBookList event on the default EventBus with the book id,
 * is_wish 1 and the new count. On failure it shows the server's message.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CollectBookCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BookListDetailsActivity activity;
	final AddWishRequest result;

	CollectBookCallback(BookListDetailsActivity bookListDetailsActivity,AddWishRequest addWishRequest) {
		activity = bookListDetailsActivity;
		result = addWishRequest;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26091,new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (result.getErrorCode() == 0) {
			// wish_num must parse as an integer; e.g. "12" becomes 13, and the event below reports
			// that same value.
			int intValue = Integer.valueOf(activity.theme.wish_num).intValue() + 1;
			activity.theme.wish_num = String.valueOf(intValue);
			activity.wishView.setText("收藏" + activity.theme.wish_num);
			activity.wishView.setSelected(true);
			
			CollectBookList collectBookList = new CollectBookList();
			collectBookList.bookId = activity.theme.book_id;
			collectBookList.is_wish = 1;
			collectBookList.collectCount = intValue;
			EventBus.getDefault().post(collectBookList);
		} else {
			// Unlike the cancel path, the toast shows the request's own error message.
			ToastManager.getInstance(activity.getApplicationContext()).showText(result.getErrorMsg());
		}
	}

}
