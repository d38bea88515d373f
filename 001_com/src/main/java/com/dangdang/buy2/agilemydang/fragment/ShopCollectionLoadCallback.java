/*
 * Applies a shop-collection list response to the fragment. It hides the flow, loading and empty
 * views, stores the returned list as fragment.collections, and either fills the adapter or shows
 * the empty view when that list is empty. The delete callback later edits this same stored list.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.view.View;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShopCollectListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopCollectionFragment fragment;
    final ShopCollectListRequest response;

    ShopCollectionLoadCallback(ShopCollectionFragment fragment, ShopCollectListRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            this.fragment.hideFlowView();
            this.fragment.hideLoading();
            this.fragment.emptyView.setVisibility(View.GONE);
            if (this.response.checkResponse()) {
                // The field is replaced rather than merged, so each load shows only the latest
                // response. A null list is treated as empty.
                this.fragment.collections = this.response.getCollections();
                if (!ListUtils.isEmpty(this.fragment.collections)) {
                    this.fragment.adapter.replaceAll(this.fragment.collections);
                } else {
                    this.fragment.emptyView.setVisibility(View.VISIBLE);
                }
            } else if (this.response.getErrorCode() == 480) {
                // Error code 480 switches to the flow view. Other errors leave the list and the
                // hidden empty view as they were after the reset above.
                this.fragment.showFlowView();
            }
        }
    }
}
