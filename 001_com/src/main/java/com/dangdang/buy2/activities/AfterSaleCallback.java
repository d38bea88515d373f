/*
 * Handles the reply to the seller list request of RXProductSaleSupportActivity. It sorts the
 * number of reverse applies into unusedIndex 0, 1 or 2. For 1 or 2 it sets a title button: with
 * one apply the click opens that apply's detail, and with two or more it opens the returned route.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AfterSaleCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;

    AfterSaleCallback(RXProductSaleSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        // Returns early when the PatchProxy call is supported or the activity is already
        // finishing, so no title view is touched on a closing screen.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5103, new Class[0], Void.TYPE).isSupported || this.activity.isFinishing()) {
            return;
        }
        if (this.activity.sellerListRequest.checkResponse()) {
            // Example: three applies give unusedIndex 2 and nothing is copied. Exactly one apply
            // is copied into applyList, so AfterSaleDetailClickListener can read it at index 0.
            if (this.activity.sellerListRequest.getReverseApplyList().size() >= 2) {
                this.activity.unusedIndex = 2;
            } else if (this.activity.sellerListRequest.getReverseApplyList().size() == 1) {
                this.activity.unusedIndex = 1;
                this.activity.applyList.addAll(this.activity.sellerListRequest.getReverseApplyList());
            } else {
                this.activity.unusedIndex = 0;
            }
        } else {
            this.activity.unusedIndex = 0;
        }
        // Case 0 covers both an empty list and a failed response, and leaves the title without a
        // button.
        switch (this.activity.unusedIndex) {
            case 0:
                return;
            case 1:
                this.activity.setTitleOperateRight(R.string.sale_after_service_find, -1).setOnClickListener(new AfterSaleDetailClickListener(this));
                return;
            case 2:
                this.activity.setTitleOperateRight(R.string.sale_after_service_find, -1).setOnClickListener(new ReturnedClickListener(this));
                return;
            default:
                return;
        }
    }
}
