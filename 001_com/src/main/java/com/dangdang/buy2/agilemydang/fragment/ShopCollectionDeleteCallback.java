/*
 * Completes a shop-collection delete request. On success it removes the shop from the adapter and
 * from fragment.collections, and shows the empty view once that list is empty. While the
 * fragment's activity is alive, the server message is shown as a toast whether or not the delete
 * succeeded.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.view.View;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.ShopCollection;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShopCollectRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionDeleteCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopCollectionFragment fragment;
    final ShopCollectRequest2 response;
    final ShopCollection collection;

    ShopCollectionDeleteCallback(ShopCollectionFragment fragment, ShopCollectRequest2 response, ShopCollection collection) {
        this.fragment = fragment;
        this.response = response;
        this.collection = collection;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            // Both checks must pass. A response that parses but does not report success keeps the
            // shop in the list.
            if (this.response.checkResponse() && this.response.isSucceeded()) {
                this.fragment.adapter.remove(this.collection);
                if (this.fragment.collections != null) {
                    this.fragment.collections.remove(this.collection);
                }
                // A null collections field also counts as empty here.
                if (ListUtils.isEmpty(this.fragment.collections)) {
                    this.fragment.emptyView.setVisibility(View.VISIBLE);
                }
            }
            this.fragment.showToast(this.response.getMessage());
        }
    }
}
