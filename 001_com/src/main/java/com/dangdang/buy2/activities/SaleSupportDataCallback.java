/*
 * Handles the order detail response for the after-sale screen. It stores the order detail,
 * rebuilds subItems for one main item, picks the current product and its position, and then
 * refreshes the product, reverse-type and submit views in that order. A null detail, or an empty
 * main item list when there is no target product, shows the empty view and stops before any view
 * update.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.model.OrderItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class SaleSupportDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;

    SaleSupportDataCallback(RXProductSaleSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6256, new Class[0], Void.TYPE).isSupported)
            return;
        this.activity.orderDetail = activity.orderDetailRequest.getOrderDetail();
        // subItems is cleared on every callback, so repeated loads do not pile up.
        activity.subItems.clear();
        if ((activity.orderDetail != null) && (activity.orderDetail.mMainItemsList.size() > 0)) {
            long itemId = 0l;
            // itemPosition is clamped to the main item list. A negative value picks the first
            // item, an in-range value picks that item, and a value past the end picks the last.
            // With 3 items, itemPosition 5 picks index 2.
            if (activity.itemPosition < 0l) {
                itemId = activity.orderDetail.mMainItemsList.get(0).getmItemId();
            } else if (activity.itemPosition < activity.orderDetail.mMainItemsList.size()) {
                itemId = activity.orderDetail.mMainItemsList.get(activity.itemPosition).getmItemId();
            } else if (activity.itemPosition >= activity.orderDetail.mMainItemsList.size()) {
                itemId = activity.orderDetail.mMainItemsList.get(activity.orderDetail.mMainItemsList.size() - 1).getmItemId();
            }
            // Sub items are looked up by the chosen item id. A missing key leaves subItems empty.
            ArrayList<OrderItem> subItems = (ArrayList) this.activity.orderDetailRequest.getSubItemsMap().get(itemId);
            if (subItems != null)
                this.activity.subItems.addAll(subItems);
        }

        if (activity.orderDetail == null) {
            // 0 is View.VISIBLE, so the empty view is shown and the method returns before any view
            // update.
            activity.emptyView.setVisibility(0);
            activity.emptyText.setText(activity.getResources().getString(R.string.return_data_empty));
            return;
        }
        if (activity.hasTargetProduct) {
            int size = activity.orderDetail.mMainItemsList.size();
            int position = 0;
            // The loop keeps the last main item whose product_id equals the target. With no match,
            // position stays 0, currentItem is left as it was, and currentProductId is still set
            // to the target.
            for (int k = 0; k < size; k++) {
                if (activity.orderDetail.mMainItemsList.get(k).product_id.equals(activity.targetProductId)) {
                    activity.currentItem = activity.orderDetail.mMainItemsList.get(k);
                    position = k;
                }
            }
            activity.productPosition = position;
            activity.currentProductId = activity.targetProductId;
        } else {
            if (activity.orderDetail.mMainItemsList.isEmpty()) {
                activity.emptyView.setVisibility(0);
                activity.emptyText.setText(activity.getResources().getString(R.string.return_data_empty));
                return;
            }
            // productPosition is used as an index without clamping, unlike itemPosition above.
            activity.currentItem = activity.orderDetail.mMainItemsList.get(activity.productPosition);
            int size = activity.orderDetail.mMainItemsList.size();
            int position = 0;
            // The position is remapped to the last item that shares the current product_id. With
            // items A, B, A and productPosition 0, the result is 2.
            for (int k = 0; k < size; k++) {
                if (activity.orderDetail.mMainItemsList.get(k).product_id.equals(activity.currentItem.product_id)) {
                    position = k;
                }
            }
            activity.productPosition = position;
            activity.currentProductId = activity.currentItem.product_id;
        }
        // The three updates read currentItem, productPosition and currentProductId, so they must
        // run after those are set.
        activity.updateProductViews();
        activity.updateReverseTypeViews();
        activity.updateSubmitViews();
    }
}
