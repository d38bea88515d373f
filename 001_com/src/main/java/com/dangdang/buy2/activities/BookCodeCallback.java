package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.BookCodeResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 展示图书编码的回调.
 * 
 */
public final class BookCodeCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ActivationBookCodeActivity activity;
	final BookCodeResponse response;

	BookCodeCallback(ActivationBookCodeActivity activationBookCodeActivity,
			BookCodeResponse bookCodeResponse) {
		super();
		this.activity = activationBookCodeActivity;
		this.response = bookCodeResponse;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2866, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Nothing is touched unless access$10600 returns true for the activity.
		if(!ActivationBookCodeActivity.access$10600(activity)){
			return;
		}
			// The list is cleared on every valid response. A null or empty code list leaves the
			// layout's visibility as it was.
			if (activity.mContext != null && response.checkResponse()) {
				activity.bookCodeList.clear();
				if (response.getBookCodes() != null && !response.getBookCodes().isEmpty()) {
					// 0 is View.VISIBLE.
					activity.bookCodeLayout.setVisibility(0);
					activity.bookCodeList.addAll(response.getBookCodes());
					activity.adapter.notifyDataSetChanged();
				}
			}
	}
}
