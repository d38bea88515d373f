/*
 * Handles the reply to removing one product from the point cart. On success it drops the item from
 * the adapter and refreshes the points total, and once no rows remain it notifies and reloads the
 * fragment.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.RemoveCartItemsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PointResponseCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final RemoveCartItemsRequest response;

    final CartPointFragment fragment;

    final CartProduct2 item;

    PointResponseCallback(CartPointFragment fragment, RemoveCartItemsRequest res, CartProduct2 item) {
        this.fragment = fragment;
        this.response = res;
        this.item = item;
    }

    @Override
    public final void callBack() {

        // Stops when a Robust patch ran or the activity is gone or finishing, since the following
        // steps update views.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7425, new Class[0], Void.TYPE).isSupported
                || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        if (response.checkResponse()) {
            fragment.onRemoveSuccess();
            // Removal comes before the total is recomputed, so getTotalPoints no longer counts
            // this item.
            fragment.adapter.removePoint(item);
            fragment.updateDescription(fragment.adapter.getTotalPoints());
            if (fragment.adapter.getItemCount() == 0) {
                fragment.notifyRefresh();
                fragment.reload();
            }
        }

    }

}
