/*
 * Applies a list reply to CouponPoolListFragment. It clears the loading flag and ends the
 * pull-to-refresh state. When the reply passes checkResponse, it hides the error view, stores the
 * paging flag and passes the data to onListLoaded with the append flag given at request time.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.request.CouponPoolListResponse;
import com.dangdang.request.Request.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListResponseCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final CouponPoolListResponse response;
    final CouponPoolListFragment fragment;
    final boolean append;

    ListResponseCallback(CouponPoolListFragment fragment, CouponPoolListResponse response, boolean append) {
        this.fragment = fragment;
        this.response = response;
        this.append = append;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        // These two steps run for good and bad replies alike, so a failed load never leaves the
        // fragment marked as loading or the frame stuck in refresh.
        fragment.isLoading = false;
        fragment.ptrFrameLayout.refreshComplete();
        if (response.checkResponse()) {
            fragment.hideErrorView();
            // Unlike the my-coupon callback, hasMore changes here only when the reply passes the
            // check.
            fragment.hasMore = response.hasMore();
            fragment.onListLoaded(response.getData(), append);
        } else if (!append) {
            fragment.showErrorView();
        }
    }
}
