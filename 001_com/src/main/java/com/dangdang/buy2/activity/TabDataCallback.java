/*
 * Callback for a CartCountRequest that, unless the activity is finishing, posts a
 * TabResponseRunnable onto ActivityMainTab's handler so the cart badge is updated on that
 * handler's thread.
 */
package com.dangdang.buy2.activity;

import com.dangdang.request.CartCountRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityMainTab mainTab;
    final CartCountRequest request;

    TabDataCallback(ActivityMainTab activityMainTab, CartCountRequest apiRequest) {
        this.mainTab = activityMainTab;
        this.request = apiRequest;
    }

    @Override
    public final void callBack() {
        // The finishing check sits in the same condition as the patch check, so nothing is posted
        // for a finishing activity.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7058, new Class[0], Void.TYPE).isSupported || this.mainTab.isFinishing()) {
            return;
        }
        this.mainTab.handler.post(new TabResponseRunnable(this));
    }
}
