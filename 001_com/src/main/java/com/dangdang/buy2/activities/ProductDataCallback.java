/*
 * Reply handler for the order detail request in RXProductSaleSupportActivity. It stores the order
 * detail and rebuilds virtualProductList from the sub items of one main item chosen by
 * verticalIndex. It then picks orderItem, itemIndex and productId. A null detail, or an empty main
 * list outside the my-order path, shows the error layout with an empty-data text and stops.
 * Otherwise it calls bindListeners, showOrderInfo and loadSellerList in that order.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.OrderItem;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class ProductDataCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;

    ProductDataCallback(RXProductSaleSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.orderDetail = this.activity.orderDetailRequest.orderDetail;
        // Cleared before any check, so a null or empty detail leaves no stale virtual products
        // behind.
        this.activity.virtualProductList.clear();
        if (!(this.activity.orderDetail == null || this.activity.orderDetail.mMainItemsList.size() <= 0)) {
            long groupId = 0;
            // verticalIndex is clamped into the main list: a negative value picks the first item,
            // and one at or past the end picks the last. Example: with 3 items, -1 uses item 0, 1
            // uses item 1 and 5 uses item 2.
            if (this.activity.verticalIndex < 0) {
                groupId = this.activity.orderDetail.mMainItemsList.get(0).getmItemId();
            } else if (this.activity.verticalIndex < this.activity.orderDetail.mMainItemsList.size()) {
                groupId = this.activity.orderDetail.mMainItemsList.get(this.activity.verticalIndex).getmItemId();
            } else if (this.activity.verticalIndex >= this.activity.orderDetail.mMainItemsList.size()) {
                groupId = this.activity.orderDetail.mMainItemsList.get(this.activity.orderDetail.mMainItemsList.size() - 1).getmItemId();
            }
            // The sub item map is keyed by the chosen main item's id; a missing key leaves
            // virtualProductList empty.
            ArrayList<OrderItem> tempList = (ArrayList) this.activity.orderDetailRequest.getSubItemMap().get(groupId);
            if (tempList != null) {
                this.activity.virtualProductList.addAll(tempList);
            }
        }
        if (this.activity.orderDetail == null) {
            this.activity.errorLayout.setVisibility(View.VISIBLE);
            this.activity.errorText.setText(this.activity.getResources().getString(R.string.return_data_empty));
            return;
        }
        int i;
        int j;
        // On the my-order path the item is found by matching rxVerticalProductId, and the last
        // match wins. With no match, itemIndex becomes 0 while orderItem keeps its earlier value.
        if (this.activity.isFromMyOrder) {
            int len = this.activity.orderDetail.mMainItemsList.size();
            i = 0;
            for (j = 0; j < len; j++) {
                if (this.activity.orderDetail.mMainItemsList.get(j).product_id.equals(this.activity.rxVerticalProductId)) {
                    this.activity.orderItem = this.activity.orderDetail.mMainItemsList.get(j);
                    i = j;
                }
            }
            this.activity.itemIndex = i;
            this.activity.productId = this.activity.rxVerticalProductId;
        } else {
            if (this.activity.orderDetail.mMainItemsList.isEmpty()) {
                this.activity.errorLayout.setVisibility(View.VISIBLE);
                this.activity.errorText.setText(this.activity.getResources().getString(R.string.return_data_empty));
                return;
            }
            // Here itemIndex must already lie inside the main list. The loop then moves itemIndex
            // to the last item with the same product_id. Example: ids A, B, A with itemIndex 0 end
            // at 2.
            this.activity.orderItem = this.activity.orderDetail.mMainItemsList.get(this.activity.itemIndex);
            int len = this.activity.orderDetail.mMainItemsList.size();
            i = 0;
            for (j = 0; j < len; j++) {
                if (this.activity.orderDetail.mMainItemsList.get(j).product_id.equals(this.activity.orderItem.product_id)) {
                    i = j;
                }
            }
            this.activity.itemIndex = i;
            this.activity.productId = this.activity.orderItem.product_id;
        }
        // These calls come last, once orderItem, itemIndex and productId hold the chosen item.
        this.activity.bindListeners();
        this.activity.showOrderInfo();
        this.activity.loadSellerList();
    }
}
