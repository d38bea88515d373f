/*
 * Completion callback for a member-data request. While the fragment's activity is alive, error
 * code 96 swaps the member content for the login view, a good response with memberData goes to
 * updateBenefits, and anything else falls back to notifyShopPageSelected.
 */
package com.dangdang.buy2.shop.fragment.member;

import com.dangdang.buy2.shop.request.ShopMemberRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MemberDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMemberFragment fragment;
    final ShopMemberRequest response;

    MemberDataCallback(ShopMemberFragment fragment, ShopMemberRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request can complete after the screen has closed, so all view work is skipped once
        // the activity is gone.
        if (!this.fragment.isActivityAlive()) {
            return;
        }

        // This code is tested before checkResponse, so it wins over the generic success check. The
        // values 0 and 8 are View.VISIBLE and View.GONE.
        if (this.response.getErrorCode() == 96) {
            this.fragment.loginView.setVisibility(0);
            this.fragment.memberRoot.setVisibility(8);
            return;
        }

        if (this.response.checkResponse() && this.response.memberData != null) {
            this.fragment.updateBenefits(this.response.memberData);
        } else {
            this.fragment.notifyShopPageSelected();
        }
    }
}
