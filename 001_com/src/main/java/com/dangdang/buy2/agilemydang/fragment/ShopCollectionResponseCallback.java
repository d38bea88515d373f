/*
 * Applies the shop-collection list response to ShopCollectionFragment. After checking that the
 * activity is still alive, it stops loading and refreshing and hides the empty view. It then
 * either fills the adapter with the returned collections or shows the empty view; on a failed
 * response it acts only on error code 480.
 */
package com.dangdang.buy2.agilemydang.fragment;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ShopCollectListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ShopCollectionFragment fragment;
    final ShopCollectListRequest response;

    ShopCollectionResponseCallback(ShopCollectionFragment shopCollectionFragment, ShopCollectListRequest shopCollectionResponse) {
        this.fragment = shopCollectionFragment;
        this.response = shopCollectionResponse;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All UI work is skipped if the activity is gone or finishing.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            this.fragment.dismissLoading();
            this.fragment.stopRefreshing();
            this.fragment.emptyView.setVisibility(8);
            if (this.response.checkResponse()) {
                // shopList is replaced by the response's list on each success, with no paging or
                // appending; a null or empty list shows the empty view and leaves the adapter's
                // rows untouched.
                this.fragment.shopList = this.response.getCollections();
                if (!ListUtils.isEmpty(this.fragment.shopList)) {
                    this.fragment.adapter.replaceAll(this.fragment.shopList);
                } else {
                    this.fragment.emptyView.setVisibility(0);
                }
            } else if (this.response.getErrorCode() == 480) {
                this.fragment.handleLoginExpired();
            }
        }
    }
}
