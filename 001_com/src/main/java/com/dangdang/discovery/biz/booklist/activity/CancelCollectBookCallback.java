/*
 * Handles the reply to removing the current book list from the wish list in
 * BookListDetailsActivity. On success it lowers the theme's wish count by one, updates the wish
 * button's text and clears its selected state. It then posts a CollectBookList event on the
 * default EventBus carrying the book id, is_wish 0 and the new count. On failure it only shows a
 * fixed toast.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CancelCollectBookCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BookListDetailsActivity activity;
	final CancelWishRequest result;

	CancelCollectBookCallback(BookListDetailsActivity bookListDetailsActivity,CancelWishRequest cancelWishRequest) {
		activity = bookListDetailsActivity;
		result = cancelWishRequest;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26092, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (result.getErrorCode() == 0) {
			// wish_num is a decimal string, so "13" becomes 12. That value is written back and
			// shown as the label followed by 12.
			int intValue = Integer.valueOf(activity.theme.wish_num).intValue() - 1;
			activity.theme.wish_num = String.valueOf(intValue);
			activity.wishView.setText("收藏" + activity.theme.wish_num);
			activity.wishView.setSelected(false);
			
			CollectBookList collectBookList = new CollectBookList();
			collectBookList.bookId = activity.theme.book_id;
			collectBookList.is_wish = 0;
			// The event carries the same decremented count the button now shows.
			collectBookList.collectCount = intValue;
			EventBus.getDefault().post(collectBookList);
		} else {
			ToastManager.getInstance(activity.getApplicationContext()).showText("取消收藏失败");
		}
	}

}
