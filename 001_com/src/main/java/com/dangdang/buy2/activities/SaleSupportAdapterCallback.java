/*
 * Takes the reverse-reason response and stores its return and exchange reason maps on the
 * activity. It builds a ReturnGoodsAdapter from the selected items and reasons that match the
 * current mode, then shows the product layouts, attaches the adapter to productListView and sizes
 * the list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.adapter.ReturnGoodsAdapter;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.ReverseReasonRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaleSupportAdapterCallback
        implements RequestCallback2
{
    public static ChangeQuickRedirect quickRedirect;
    final RXAllProductSaleSupportActivity activity;
    final ReverseReasonRequest response;

    SaleSupportAdapterCallback(RXAllProductSaleSupportActivity rxallproductsalesupportactivity, ReverseReasonRequest reversereasonrequest)
    {
        activity = rxallproductsalesupportactivity;
        response = reversereasonrequest;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5032, new Class[0], Void.TYPE).isSupported)
            return;
        // Both maps are stored on the activity whatever the current mode.
        activity.returnReasonMap = response.getReturnReasons();
        activity.exchangeReasonMap = response.getExchangeReasons();
        // isReturnMode picks both the item list and the reason map, so return items are paired
        // only with return reasons; the flag itself is passed to the adapter as well.
        if(activity.isReturnMode)
        {
            activity.productAdapter = new ReturnGoodsAdapter(activity, activity.returnSelectedItems, activity.orderDetail, activity.returnReasonMap, activity.isReturnMode, activity.actionCallback);
        } else
        {
            activity.productAdapter = new ReturnGoodsAdapter(activity, activity.exchangeSelectedItems, activity.orderDetail, activity.exchangeReasonMap, activity.isReturnMode, activity.actionCallback);
        }
        activity.showProductLayouts();
        // The adapter is created before it is set on the list, and the list height is set only after
        // that.
        activity.productListView.setAdapter(activity.productAdapter);
        activity.setListViewHeight(activity.productListView);
    }
}
