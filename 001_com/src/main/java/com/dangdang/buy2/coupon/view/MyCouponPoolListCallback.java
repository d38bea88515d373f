/*
 * Handles the reply to a PinQuanListRequest for MyCouponPoolActivity. Unless the activity is
 * finishing, it clears loadingMore and sets showFooter from isLastPage. It then either shows the
 * returned items, appending them when loadMore is set, and hides the error layout, or shows the
 * error layout when a first-page load fails.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.request.PinQuanListRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 我的优惠券列表回调
 */
public final class MyCouponPoolListCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCouponPoolActivity activity;
    final PinQuanListRequest request;
    final boolean loadMore;

    MyCouponPoolListCallback(MyCouponPoolActivity activity, PinQuanListRequest request, boolean loadMore) {
        this.activity = activity;
        this.request = request;
        this.loadMore = loadMore;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10154, new Class[0], Void.TYPE).isSupported) {
            if (this.activity.isFinishing()) {
                return;
            }
            this.activity.loadingMore = false;
            // showFooter is set before the response check, so it follows isLastPage even for a
            // failed response.
            this.activity.showFooter = this.request.isLastPage();
            if (this.request.checkResponse()) {
                MyCouponPoolActivity.showItems(this.activity, this.request.getItems(), this.loadMore);
                this.activity.dismissErrorLayout();
            } else if (!this.loadMore) {
                this.activity.visibleErrorLayout();
            }
        }
    }
}
