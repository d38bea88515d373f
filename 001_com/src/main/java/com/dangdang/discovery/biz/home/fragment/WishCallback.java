/*
 * Completes an add-wish request for one theme. On success it marks the theme wished, raises its
 * count by one and redraws the list. On failure it shows the server's error message as a toast,
 * first marking the theme wished if the error code is 1601.
 */
package com.dangdang.discovery.biz.home.fragment;

import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 收藏按钮回调
 */
public final class WishCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final DiscoveryFragment fragment;
	final AddWishRequest wishResponse;
	final BookListTheme bookListTheme;

	WishCallback(DiscoveryFragment fragment, AddWishRequest wishResponse, BookListTheme bookListTheme) {
		this.fragment = fragment;
		this.wishResponse = wishResponse;
		this.bookListTheme = bookListTheme;
	}

	@Override
	public final void callBack() {
     if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,26713,new Class[0],void.class).isSupported){
         return;
     }
		if (wishResponse.checkResponse()) {
			bookListTheme.is_wish = 1;
			try {
				// Example: "12" becomes "13". A null or non-numeric count throws and is skipped,
				// so the old text stays while is_wish is already 1.
				int num = Integer.valueOf(bookListTheme.wish_num);
				bookListTheme.wish_num = String.valueOf(num + 1);
			} catch (Exception e) {
			}
			if (fragment.mainAdapter != null) {
				fragment.mainAdapter.notifyDataSetChanged();
			}
		} else {
			// Error code 1601 gets the same flag and redraw as a success, but the count is not
			// raised and the toast below is still shown.
			if (wishResponse.getErrorCode() == 1601) {
				bookListTheme.is_wish = 1;
				if (fragment.mainAdapter != null) {
					fragment.mainAdapter.notifyDataSetChanged();
				}
			}
			fragment.showToast(wishResponse.getErrorMsg());
		}
	}
}
