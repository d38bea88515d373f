/*
 * Reports the outcome of an add-to-cart request as a toast on the search result screen. The
 * activity and the AddCartRequest are captured at construction. When callBack runs, it reads both
 * success and the error message back from that same request object.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddCartRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddToCartCallback
    implements com.dangdang.request.ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final BookListSearchResultActivity activity;
    final AddCartRequest request;

    AddToCartCallback(BookListSearchResultActivity booklistsearchresultactivity, AddCartRequest addtocartrequest)
    {
        activity = booklistsearchresultactivity;
        request = addtocartrequest;
    }

    public final void callBack()
    {
        // When a hot patch is registered for this method, PatchProxy runs it and the original body
        // below is skipped.
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30430, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if(request.checkResponse())
        {
            ToastManager.getInstance(activity.mContext).showToast("\u5546\u54C1\u5DF2\u6210\u529F\u52A0\u5165\u5230\u8D2D\u7269\u8F66");
            return;
        } else
        {
            ToastManager.getInstance(activity.mContext).showToast(request.getErrorMsg());
            return;
        }
    }
}
