/*
 * Redraws the row of one model after a floor-detail request succeeds, as long as the host is still
 * present. The row is chosen by the model's stored position field, not by searching a list.
 */
package com.dangdang.buy2.silver;

import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.buy2.silver.mypoint.FloorDetailRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskResultCallback
    implements RequestCallback2
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverPresenter owner;
    final FloorDetailRequest request;
    final BaseModel item;

    TaskResultCallback( SilverPresenter silverpresenter, FloorDetailRequest floordetailrequest, BaseModel basemodel )
    {
        owner = silverpresenter;
        request = floordetailrequest;
        item = basemodel;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19996, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (owner.isHostGone())
        {
            return;
        }
        // A reply that fails checkResponseAndShowMsg leaves the row unchanged.
        if (request.checkResponseAndShowMsg() && owner.host != null)
        {
            owner.host.notifyItemChanged(item.position);
        }
    }

}
