/*
 * Handles the reply to a coupon list request for CouponPoolListFragment. When the host activity is
 * still alive, it clears loadingMore and ends the pull-to-refresh animation. It then either
 * records isLastPage and binds the returned items, appending them when loadMore is set, or shows
 * the error view when a first-page load fails.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.request.CouponListRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 优惠券列表请求回调
 */
public final class CouponListCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPoolListFragment fragment;
    final CouponListRequest request;
    /**
     * True when the request fetched a further page rather than the first or a refreshed page.
     */
    final boolean loadMore;

    CouponListCallback(CouponPoolListFragment fragment, CouponListRequest request, boolean loadMore) {
        this.fragment = fragment;
        this.request = request;
        this.loadMore = loadMore;
    }

    @Override
    public final void callBack() {
        // If a loaded Robust patch supports this method, the patch has already run and the body
        // below is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10122, new Class[0], Void.TYPE).isSupported) {
            // No UI work is done when the fragment has no activity or its activity is finishing.
            if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
                this.fragment.loadingMore = false;
                this.fragment.refreshLayout.refreshComplete();
                if (this.request.checkResponse()) {
                    this.fragment.hideError();
                    this.fragment.lastPage = this.request.isLastPage();
                    CouponPoolListFragment.bindCouponList(this.fragment, this.request.getItems(), this.loadMore);
                } else if (!this.loadMore) {
                    this.fragment.showError();
                }
            }
        }
    }
}
