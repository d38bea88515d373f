/*
 * Callback for the menu request of the worth-to-buy screen. Unless the activity is finishing, it
 * hides the error layout, then builds the tabs from the returned menus on a good response or shows
 * the error layout again on a bad one.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.RecoMenuRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WorthToBuyCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final DdWorthToBuyActivity activity;
    final RecoMenuRequest response;

    WorthToBuyCallback(DdWorthToBuyActivity mainActivity, RecoMenuRequest response)
    {
        this.activity = mainActivity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4151, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.isFinishing()) {
            return;
        }
        // Hiding the error layout first means a retry that succeeds clears an earlier error view.
        this.activity.dismissErrorLayout();
        if (response.checkResponse()) {
            DdWorthToBuyActivity.showTabs(activity, response.getRecoMenus());
        } else {
            this.activity.visibleErrorLayout();
        }
    }
}
