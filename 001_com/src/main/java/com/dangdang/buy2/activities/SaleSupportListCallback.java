/*
 * Applies the product-request response to the existing product adapter. It stores the colour/size
 * return data and the colour/size entities on the activity, passes each non-empty one to the
 * adapter, then refreshes the rows and resizes the list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaleSupportListCallback
        implements RequestCallback2
{
    public static ChangeQuickRedirect quickRedirect;
    final RXAllProductSaleSupportActivity activity;

    SaleSupportListCallback(RXAllProductSaleSupportActivity rxallproductsalesupportactivity)
    {
        activity = rxallproductsalesupportactivity;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5030, new Class[0], Void.TYPE).isSupported)
            return;
        if(activity.productRequest != null)
        {
            // A failed check shows its message and leaves the adapter as it was.
            if(!activity.productRequest.checkResponseAndShowMsg(activity))
                return;
            activity.colorSizeDataMap = activity.productRequest.getColorSizeForReturnMap();
            // An empty or null map is still stored on the activity, but the adapter keeps its
            // previous data. The adapter is used without a null check, so it must already exist.
            if(activity.colorSizeDataMap != null && activity.colorSizeDataMap.size() > 0)
                activity.productAdapter.colorSizeReturnData = activity.colorSizeDataMap;
            activity.colorSizeEntityMap = activity.productRequest.getColorSizeEntities();
            if(activity.colorSizeEntityMap != null && activity.colorSizeEntityMap.size() > 0)
                activity.productAdapter.setColorSizeEntities(activity.colorSizeEntityMap);
            // The refresh and the resize run even when neither map was passed on.
            activity.productAdapter.notifyDataSetChanged();
            activity.setListViewHeight(activity.productListView);
            return;
        } else
        {
            return;
        }
    }
}
