/*
 * Handles the response of the reverse-apply data request for the return-or-exchange application
 * screen. On a successful response it stores the data on the activity, copies the refund tips and
 * warehouse id, and shows the product info. It then matches each returned order item to the order
 * detail's main items by product id, fills in the name and image, and adds the item to the order,
 * return and exchange lists. Finally it starts loading the reverse reasons. The view is refreshed
 * on every outcome: a failed check, a null payload, or success.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.model.RXOrderItems;
import com.dangdang.model.OrderItem;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ReverseApplyDataRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 申请退换货界面：订单信息加载结果回调。
 */
public final class ProductSaleOrderCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ReverseApplyDataRequest request;
    final RXProductSaleSupportActivity activity;

    ProductSaleOrderCallback(RXProductSaleSupportActivity activity, ReverseApplyDataRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5106, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            this.activity.returnData = this.request.getReverseApplyData();
            // A successful response with no payload still refreshes the view, but it returns
            // before the item matching, which reads returnData.
            if (this.activity.returnData == null) {
                this.activity.refreshView();
                return;
            }
            this.activity.confirmTip = this.activity.returnData.refund_tips;
            if (this.activity.returnData != null && this.activity.returnData.shipMethodInfo != null) {
                // The warehouse id is turned into a string by concatenating it with an empty
                // string, so a warehouseId of 12 becomes "12".
                this.activity.exchangeItemId = "" + this.activity.returnData.shipMethodInfo.warehouseId;
            }
            this.activity.showProductInfo();
            // The loops compare every returned item against every main item. An item is added to a
            // list once for each main item whose product_id equals its productId.
            for (int i = 0; i < this.activity.returnData.orderItems.size(); i++) {
                RXOrderItems items = this.activity.returnData.orderItems.get(i);

                for (int j = 0; j < this.activity.orderDetail.mMainItemsList.size(); j++) {
                    OrderItem item = this.activity.orderDetail.mMainItemsList.get(j);

                    // Both ids must be non-empty before equals runs. An empty or null id on either
                    // side never matches, and TextUtils.isEmpty screens out a null item.product_id
                    // before equals is called.
                    if ((!TextUtils.isEmpty(item.product_id)) && (!TextUtils.isEmpty(items.productId)) && (item.product_id.equals(items.productId))) {
                        items.ProductName = item.ProductName;
                        items.img_url = item.img_url;
                        this.activity.orderItemList.add(items);
                    }
                }
                // Membership in the return and exchange lists follows the canReturn and
                // canExchange flags. An item that has both flags ends up in both lists, as well as
                // in the order list.
                if (items.canReturn) {
                    for (int j = 0; j < this.activity.orderDetail.mMainItemsList.size(); j++) {
                        OrderItem item = this.activity.orderDetail.mMainItemsList.get(j);
                        if ((!TextUtils.isEmpty(item.product_id)) && (!TextUtils.isEmpty(items.productId)) && (item.product_id.equals(items.productId))) {
                            items.ProductName = item.ProductName;
                            items.img_url = item.img_url;
                            this.activity.returnItemList.add(items);
                        }
                    }
                }
                if (items.canExchange) {
                    for (int j = 0; j < this.activity.orderDetail.mMainItemsList.size(); j++) {
                        OrderItem item = this.activity.orderDetail.mMainItemsList.get(j);
                        if ((!TextUtils.isEmpty(item.product_id)) && (!TextUtils.isEmpty(items.productId)) && (item.product_id.equals(items.productId))) {
                            items.ProductName = item.ProductName;
                            items.img_url = item.img_url;
                            this.activity.exchangeItemList.add(items);
                        }
                    }
                }
            }
            // Reasons are requested only on a successful response with a payload, after all three
            // lists have been filled.
            RXProductSaleSupportActivity.loadReverseReasons(this.activity);
        }
        this.activity.refreshView();
    }
}
