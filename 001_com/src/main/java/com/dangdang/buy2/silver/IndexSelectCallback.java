/*
 * Redraws one row after a request finishes, finding the row by the model's place in the list the
 * callback was built with.
 */
package com.dangdang.buy2.silver;

import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class IndexSelectCallback implements RequestCallback2
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverPresenter owner;
    final List items;
    final BaseModel item;

    IndexSelectCallback( SilverPresenter silverpresenter, List list, BaseModel basemodel )
    {
        owner = silverpresenter;
        items = list;
        item = basemodel;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19989, new Class[0], Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // If item is not in items, indexOf returns -1 and that value is passed on unchanged.
            // owner.host is used without a null check here, so it must be set when the reply
            // arrives.
            owner.host.notifyItemChanged(items.indexOf(item));
            return;
        }
    }

}
