/*
 * Turns the reverse-apply lookup in the activity's reasonRequest into pendingCount: 2 for two or
 * more applies, 1 for exactly one, and 0 for none or a failed response. That count picks the
 * listener for the title's right-hand button: a details opener for one apply, the returns route
 * for more than one, and no button setup for zero.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaleAfterFindCallback
        implements RequestCallback2
{
    public static ChangeQuickRedirect quickRedirect;
    final RXAllProductSaleSupportActivity activity;

    SaleAfterFindCallback(RXAllProductSaleSupportActivity rxallproductsalesupportactivity)
    {
        activity = rxallproductsalesupportactivity;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5023, new Class[0], Void.TYPE).isSupported)
            return;
        // Once the activity is finishing, the title is not touched.
        if(activity.isFinishing())
            return;
        if(activity.reasonRequest.checkResponse())
        {
            // Example: three applies also give 2, so every count above one takes the same path.
            if(activity.reasonRequest.getReverseApplyList().size() >= 2)
                activity.pendingCount = 2;
            else
            if(activity.reasonRequest.getReverseApplyList().size() == 1)
            {
                activity.pendingCount = 1;
                // Only the single-apply case stores the apply, because its listener opens that one
                // entry.
                activity.applyList.addAll(activity.reasonRequest.getReverseApplyList());
            } else
            {
                activity.pendingCount = 0;
            }
        } else
        {
            activity.pendingCount = 0;
        }
        // The branches above yield only 0, 1 or 2; both 0 and default leave the title unchanged.
        switch(activity.pendingCount)
        {
        case 0: // '\0'
            break;

        default:
            break;

        case 1: // '\001'
            activity.setTitleOperateRight(R.string.sale_after_service_find, -1).setOnClickListener(new SaleAfterDetailClickListener(this));
            break;

        case 2: // '\002'
            activity.setTitleOperateRight(R.string.sale_after_service_find, -1).setOnClickListener(new SaleAfterReturnClickListener(this));
            break;
        }
    }
}
