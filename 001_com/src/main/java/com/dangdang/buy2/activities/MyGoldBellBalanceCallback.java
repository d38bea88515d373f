/*
 * On a successful account response, copies the account money into the activity's title field and
 * its bell count view.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.EbookAccountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Updates the gold bell balance on the activity from a EbookAccountRequest.
 */
public final class MyGoldBellBalanceCallback
        implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final MyGoldBellActivity activity;
    final EbookAccountRequest request;

    MyGoldBellBalanceCallback(MyGoldBellActivity activity, EbookAccountRequest request)
    {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On failure, the title and the view keep their previous values, and no error is shown
        // here.
        if (this.request.checkResponse())
        {
            // The title field is set together with the view, so later reads of title match what is
            // on screen.
            this.activity.title = this.request.getAccountMoney();
            this.activity.bellNumView.setText(this.activity.title);
        }
    }
}
