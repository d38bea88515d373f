/*
 * Writes the account money from a checked e-book account reply into the fragment's bellNumView.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.EbookAccountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyGoldBellCallback implements ApiRequest2.RequestCallback
{
	final MyGoldBellFragment fragment;
	final EbookAccountRequest model;

	MyGoldBellCallback(MyGoldBellFragment fragment, EbookAccountRequest model)
	{
		this.fragment = fragment;
		this.model = model;
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final void callBack()
	{
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13027, new Class[0], Void.TYPE).isSupported)
			return;
		// On a failed reply, bellNumView keeps its current text and no message is shown.
		if (!this.model.checkResponse())
			return;
		this.fragment.bellNumView.setText(this.model.getAccountMoney());
	}
}
