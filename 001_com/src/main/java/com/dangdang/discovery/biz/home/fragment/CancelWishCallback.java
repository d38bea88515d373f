/*
 * Completes a cancel-wish request for one theme. On success it clears the wish flag, lowers the
 * wish count by one and redraws the list; on failure it shows a toast.
 */
package com.dangdang.discovery.biz.home.fragment;

import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 收藏按钮回调
 */
public final class CancelWishCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final DiscoveryFragment fragment;
	final CancelWishRequest wishResponse;
	final BookListTheme bookListTheme;

	CancelWishCallback(DiscoveryFragment fragment, CancelWishRequest wishResponse,
					   BookListTheme bookListTheme) {
		this.fragment = fragment;
		this.wishResponse = wishResponse;
		this.bookListTheme = bookListTheme;
	}

	@Override
	public final void callBack() {
        if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,26700,new Class[0],void.class).isSupported){
            return;
        }
		if (wishResponse.checkResponse()) {
			bookListTheme.is_wish = 0;
			try {
				// Example: "5" becomes "4". "0" would give -1, which is clamped to "0". A null or
				// non-numeric count throws and is left as it was, while is_wish is already 0.
				int num = Integer.valueOf(bookListTheme.wish_num) - 1;
				bookListTheme.wish_num = num < 0 ? "0" : String.valueOf(num);
			} catch (Exception e) {
			}
			if (fragment.mainAdapter != null) {
				fragment.mainAdapter.notifyDataSetChanged();
			}
		} else {
			fragment.showToast("取消收藏失败");
		}
	}
}
