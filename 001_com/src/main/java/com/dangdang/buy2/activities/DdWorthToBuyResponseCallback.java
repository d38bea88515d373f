/*
 * Completion callback for the menu request of the worth-to-buy screen. It does nothing once the
 * activity is finishing. Otherwise it hides the error layout, then either builds the tabs from the
 * returned menus or shows the error layout again when the response fails its check.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.RecoMenuRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DdWorthToBuyResponseCallback implements ApiRequest.RequestCallback2 {
    final DdWorthToBuyActivity activity;

    final RecoMenuRequest response;

    DdWorthToBuyResponseCallback(final DdWorthToBuyActivity activity, RecoMenuRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3065, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The finishing check keeps a late response from touching views that are going away.
        if (this.activity.isFinishing()) {
            return;
        }
        // The error layout is cleared first, so a successful retry does not leave an old error
        // showing, while a failed one shows it again below.
        this.activity.dismissErrorLayout();
        if (this.response.checkResponse()) {
            // showTabs is static and takes the activity as its first argument.
            DdWorthToBuyActivity.showTabs(this.activity, this.response.getRecoMenus());
        } else {
            this.activity.visibleErrorLayout();
        }
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
