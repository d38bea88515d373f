/*
 * Receives the reply to the identity info request for the status screen. It first clears any error
 * layout. It then either hides the shade view and shows the returned user info, or shows the error
 * layout again when the response check fails.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.IdentifyInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VerifiedStatusLoadCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Despite its name, this field holds the request object, which also carries the parsed
     * response read in callBack.
     */
    final IdentifyInfoRequest response;
    final VerifiedStatusActivity activity;

    VerifiedStatusLoadCallback(VerifiedStatusActivity activity, IdentifyInfoRequest request) {
        this.activity = activity;
        this.response = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismissing before the check means that, after the callback, either the error layout or
        // the user info is showing, but not both.
        this.activity.dismissErrorLayout();
        if (this.response.checkResponse()) {
            this.activity.shadeView.setVisibility(View.GONE);
            this.activity.showUserInfo(this.response.getUserIdentifyInfo());
            return;
        }
        this.activity.visibleErrorLayout();
    }
}
