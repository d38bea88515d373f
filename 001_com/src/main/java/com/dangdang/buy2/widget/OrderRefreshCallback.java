/*
 * When an ApiRequest finishes, posts an OrderRefreshRunnable to the MyPhoneOrder view, so the UI
 * update runs on the view's UI thread, whatever thread delivered the callback.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderRefreshCallback
        implements ApiRequest.RequestCallback2
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyPhoneOrder order;

    OrderRefreshCallback(MyPhoneOrder paramMyPhoneOrder)
    {
        this.order = paramMyPhoneOrder;
    }
    
    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25634, new Class[0], void.class).isSupported) {
            return;
        }
        this.order.post(new OrderRefreshRunnable(this));
    }
}
