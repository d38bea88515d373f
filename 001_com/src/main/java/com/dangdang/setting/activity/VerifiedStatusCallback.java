/*
 * Handles the finished identity-info request for the verified-status screen: it clears any earlier
 * error view, then either hides the shade and shows the returned identity info or shows the error
 * layout.
 */
package com.dangdang.setting.activity;

import android.view.View;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.setting.request.GetUserIdentifyInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VerifiedStatusCallback implements RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final VerifiedStatusActivity activity;
    final GetUserIdentifyInfoRequest response;

    VerifiedStatusCallback(VerifiedStatusActivity verifiedStatusActivity, GetUserIdentifyInfoRequest getUserIdentifyInfoRequest) {
        this.activity = verifiedStatusActivity;
        this.response = getUserIdentifyInfoRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 38145, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismissed first, so only the outcome of this response decides whether the error layout
        // ends up visible.
        this.activity.dismissErrorLayout();
        if (this.response.checkResponse()) {
            // The shade is hidden only on success.
            this.activity.shadeView.setVisibility(View.GONE);
            this.activity.showUserInfo(this.response.getIdentifyInfo());
            return;
        }
        this.activity.visibleErrorLayout();
    }
}
