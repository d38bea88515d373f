/*
 * Turns the reverse-apply data response into the activity's item lists. For each reverse item, it
 * copies name and image from order items with the same product id. Matches against all order items
 * fill the returnable and exchangeable lists; matches against main items fill returnOrderItems and
 * the return and exchange selected lists, deduplicated by itemId through the quantity maps. It
 * also stores the refund tips and the warehouse channel code, requests shop reverse reasons, and
 * refreshes the page state.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.model.RXOrderItems;
import com.dangdang.model.OrderItem;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.ReverseApplyDataRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaleSupportOrderCallback
        implements RequestCallback2
{
    public static ChangeQuickRedirect quickRedirect;
    final RXAllProductSaleSupportActivity activity;
    /**
     * The request whose response this callback reads.
     */
    final ReverseApplyDataRequest response;

    SaleSupportOrderCallback(RXAllProductSaleSupportActivity rxallproductsalesupportactivity, ReverseApplyDataRequest reverseapplydatarequest)
    {
        activity = rxallproductsalesupportactivity;
        response = reverseapplydatarequest;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5031, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkResponse())
        {
            activity.applyData = response.getReverseApplyData();
            // A successful response with no apply data still refreshes the page, but skips item
            // matching and the reason request.
            if(activity.applyData == null)
            {
                activity.refreshPageState();
                return;
            }
            activity.confirmMessage = activity.applyData.refund_tips;
            // Appending warehouseId to an empty string gives its text form as the channel code.
            if(activity.applyData != null && activity.applyData.shipMethodInfo != null)
                activity.channelCode = (new StringBuilder()).append("").append(activity.applyData.shipMethodInfo.warehouseId).toString();
            // Match each reverse item with the order's items and collect the ones that can be returned or exchanged
            for(int i = 0; i < activity.applyData.orderItems.size(); i++)
            {
                RXOrderItems rxorderitems = activity.applyData.orderItems.get(i);
                // The all-items pass fills returnableItems and exchangeableItems.
                for(int j = 0; j < activity.orderDetail.getmAllItemsList().size(); j++)
                {
                    OrderItem orderitem = activity.orderDetail.getmAllItemsList().get(j);
                    // Items match on product id. An empty id on either side never matches, and one
                    // reverse item can match several order items.
                    if(!TextUtils.isEmpty(orderitem.product_id) && !TextUtils.isEmpty(rxorderitems.productId) && orderitem.product_id.equals(rxorderitems.productId))
                    {
                        rxorderitems.ProductName = orderitem.ProductName;
                        rxorderitems.img_url = orderitem.img_url;
                        // The quantity maps serve as seen-sets keyed by itemId, and the stored 1
                        // only marks the item as added. Example: two order lines with the same
                        // product add the reverse item to returnableItems once.
                        if(rxorderitems.canReturn && activity.returnQuantityMap.get(rxorderitems.itemId) == null)
                        {
                            activity.returnableItems.add(rxorderitems);
                            activity.returnQuantityMap.put(rxorderitems.itemId, 1);
                        }
                        if(rxorderitems.canExchange && activity.exchangeQuantityMap.get(rxorderitems.itemId) == null)
                        {
                            activity.exchangeableItems.add(rxorderitems);
                            activity.exchangeQuantityMap.put(rxorderitems.itemId, 1);
                        }
                    }
                }
                // Clearing lets the main-items pass below add this item to the selected lists,
                // even though the all-items pass has just marked it.
                activity.returnQuantityMap.clear();
                activity.exchangeQuantityMap.clear();
                // The main-items pass fills returnOrderItems and the return and exchange selected
                // lists, which SaleSupportAdapterCallback gives to the adapter according to mode.
                for(int k = 0; k < activity.orderDetail.mMainItemsList.size(); k++)
                {
                    OrderItem orderitem1 = activity.orderDetail.mMainItemsList.get(k);
                    if(!TextUtils.isEmpty(orderitem1.product_id) && !TextUtils.isEmpty(rxorderitems.productId) && orderitem1.product_id.equals(rxorderitems.productId))
                    {
                        rxorderitems.ProductName = orderitem1.ProductName;
                        rxorderitems.img_url = orderitem1.img_url;
                        // selectedQuantityMap is never cleared in this method, so returnOrderItems
                        // gains each item id only once.
                        if(activity.selectedQuantityMap.get(rxorderitems.itemId) == null)
                        {
                            activity.returnOrderItems.add(rxorderitems);
                            activity.selectedQuantityMap.put(rxorderitems.itemId, 1);
                        }
                        // Return and exchange use separate maps, so an item that allows both lands
                        // in both selected lists.
                        if(rxorderitems.canReturn && activity.returnQuantityMap.get(rxorderitems.itemId) == null)
                        {
                            activity.returnSelectedItems.add(rxorderitems);
                            activity.returnQuantityMap.put(rxorderitems.itemId, 1);
                        }
                        if(rxorderitems.canExchange && activity.exchangeQuantityMap.get(rxorderitems.itemId) == null)
                        {
                            activity.exchangeSelectedItems.add(rxorderitems);
                            activity.exchangeQuantityMap.put(rxorderitems.itemId, 1);
                        }
                    }
                }
            }
            // Reasons are requested only for a successful response that has data, and only after
            // all the lists are filled.
            activity.requestShopReverseReasons();
        }
        // Reached for a failed response and after matching, so every path past the patch check
        // refreshes the page state.
        activity.refreshPageState();
    }
}
