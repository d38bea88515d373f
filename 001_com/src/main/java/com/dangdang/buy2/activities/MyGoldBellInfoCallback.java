package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyGoldBellInfoCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {

    /**
     * changeQuickRedirect
     */
    public static ChangeQuickRedirect changeRedirect;
    final MyGoldBellActivity activity;
	final com.dangdang.request.EbookAccountRequest response;

	MyGoldBellInfoCallback(MyGoldBellActivity activity, com.dangdang.request.EbookAccountRequest request) 
	{
	    super();
		this.activity = activity;
		this.response = request;
	}

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3873, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
		// On failure, title and bellNumView keep their previous values.
		if (this.response.checkResponse()) {
			// title keeps the account money on the activity, alongside the text shown.
			activity.title = this.response.getAccountMoney();
			activity.bellNumView.setText(activity.title);
		}
	
	}
}
