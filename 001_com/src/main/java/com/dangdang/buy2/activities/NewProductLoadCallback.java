/*
 * Reply handler for the new-product recommendation request. Unless the activity is finishing, it
 * clears the error layout, then either passes the parsed recommendation menus to
 * NewProductActivity.showRecoMenus or shows the error layout again.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.NewProductRecoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewProductLoadCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductActivity activity;

    /**
     * Holds the request object itself; its menus are read only after checkResponse succeeds.
     */
    final NewProductRecoRequest response;

    NewProductLoadCallback(
            NewProductActivity newProductActivity, NewProductRecoRequest newProductRecoRequest) {
        this.activity = newProductActivity;
        this.response = newProductRecoRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false, 4080, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.activity.isFinishing()) {
            // The error layout is hidden first, so a failed reply shows it again and a good one
            // leaves it hidden.
            this.activity.dismissErrorLayout();
            if (this.response.checkResponse()) {
                NewProductActivity.showRecoMenus(
                        this.activity, this.response.getRecoMenus());
            } else {
                this.activity.visibleErrorLayout();
            }
        }
    }
}
