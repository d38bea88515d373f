/*
 * Handles one page of purchased e-books. A good reply appends model.ebooks to the fragment's items
 * and calls refreshList with the count just received. Error code 3105 asks the fragment to show
 * its empty state, and other failures change nothing.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PurchasedEbookRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyGoldBellListCallback implements ApiRequest2.RequestCallback
{
	final MyGoldBellFragment fragment;
	final PurchasedEbookRequest model;

	MyGoldBellListCallback(MyGoldBellFragment fragment, PurchasedEbookRequest model)
	{
		this.fragment = fragment;
		this.model = model;
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final void callBack()
	{
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13028, new Class[0], Void.TYPE).isSupported)
			return;
		if (this.model.checkResponse())
		{
			// Items are appended rather than replaced, so each page adds to the ones before it.
			if (!ListUtils.isEmpty(this.model.ebooks))
				this.fragment.items.addAll(this.model.ebooks);
            // A null list counts as 0, so refreshList still runs after an empty page; a page of 20
            // ebooks passes 20.
            MyGoldBellFragment.refreshList(this.fragment, this.model.ebooks == null ? 0 : this.model.ebooks.size());
		}
		else if (this.model.getErrorCode() == 3105)
			fragment.showEmpty();
	}
}
