/*
 * Handles the reverse order info response. On success it stores reverseInfo, the refund tips and
 * warehouseId, and initializes the reverse views. It then matches each reverse order item to the
 * already loaded order detail by product id, copying each match's name and image. The matched
 * items are added to allOrderItems, to returnableItems when canReturn is set, and to
 * exchangeableItems when canExchange is set, and applyOrderItems then runs. This relies on
 * orderDetail having been filled by SaleSupportDataCallback first. onReverseInfoLoaded runs
 * whether or not the response passed the check.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.model.RXOrderItems;
import com.dangdang.model.OrderItem;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ReverseOrderInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaleSupportOrderDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;
    final ReverseOrderInfoRequest loader;

    SaleSupportOrderDataCallback(RXProductSaleSupportActivity activity, ReverseOrderInfoRequest loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6260, new Class[0], Void.TYPE).isSupported)
            return;
        if (this.loader.checkResponse()) {
            this.activity.reverseInfo = this.loader.getReverseInfo();
            this.activity.refundTips = this.activity.reverseInfo.refund_tips;
            // warehouseId is stored as text by appending "" to the numeric id.
            if ((this.activity.reverseInfo != null) && (this.activity.reverseInfo.shipMethodInfo != null))
                this.activity.warehouseId = (this.activity.reverseInfo.shipMethodInfo.warehouseId + "");
            this.activity.initReverseViews();
            // The order items are matched against the main items by nested loops, so the cost
            // grows with the product of the two list sizes.
            for (int i = 0; i < this.activity.reverseInfo.orderItems.size(); i++) {
                RXOrderItems orderItems = this.activity.reverseInfo.orderItems.get(i);
                for (int j = 0; j < this.activity.orderDetail.mMainItemsList.size(); j++) {
                    OrderItem item = this.activity.orderDetail.mMainItemsList.get(j);
                    // A match needs both ids non-empty and equal. An item is added once for each
                    // matching main item, so a product id that appears twice in the main list adds
                    // the item twice.
                    if ((!TextUtils.isEmpty(item.product_id)) && (!TextUtils.isEmpty(orderItems.productId)) && (item.product_id.equals(orderItems.productId))) {
                        orderItems.ProductName = item.ProductName;
                        orderItems.img_url = item.img_url;
                        this.activity.allOrderItems.add(orderItems);
                    }
                }
                // The same matching and copying is repeated for the returnable list, so canReturn
                // items also appear in allOrderItems.
                if (orderItems.canReturn) {
                    for (int j = 0; j < this.activity.orderDetail.mMainItemsList.size(); j++) {
                        OrderItem item = this.activity.orderDetail.mMainItemsList.get(j);
                        if ((!TextUtils.isEmpty(item.product_id)) && (!TextUtils.isEmpty(orderItems.productId)) && (item.product_id.equals(orderItems.productId))) {
                            orderItems.ProductName = item.ProductName;
                            orderItems.img_url = item.img_url;
                            this.activity.returnableItems.add(orderItems);
                        }
                    }
                }
                // The exchangeable list is filled the same way, so one item can sit in all three
                // lists.
                if (orderItems.canExchange) {
                    for (int j = 0; j < this.activity.orderDetail.mMainItemsList.size(); j++) {
                        OrderItem item = this.activity.orderDetail.mMainItemsList.get(j);
                        if ((!TextUtils.isEmpty(item.product_id)) && (!TextUtils.isEmpty(orderItems.productId)) && (item.product_id.equals(orderItems.productId))) {
                            orderItems.ProductName = item.ProductName;
                            orderItems.img_url = item.img_url;
                            this.activity.exchangeableItems.add(orderItems);
                        }
                    }
                }
            }
            // applyOrderItems runs only after all three lists are complete.
            RXProductSaleSupportActivity.applyOrderItems(this.activity);
        }
        // This runs after a failed response too, so whatever follows from it must cope with
        // reverseInfo never having been set on this call.
        this.activity.onReverseInfoLoaded();
    }
}
