/*
 * Handles the response of a search result request for BookListSearchResultActivity. Each response
 * first goes through access$13800. Then, only when access$14000 returns true, a valid response's
 * result is passed to access$10900, and a failed one shows the request's error message as a toast.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.request.SearchResultRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchResponseCallback
    implements com.dangdang.request.ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final BookListSearchResultActivity activity;
    final SearchResultRequest request;

    SearchResponseCallback(BookListSearchResultActivity booklistsearchresultactivity, SearchResultRequest searchresultrequest)
    {
        activity = booklistsearchresultactivity;
        request = searchresultrequest;
    }

    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30429, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // This runs for every response, whether or not the response is used, and before the
        // access$14000 check.
        BookListSearchResultActivity.access$13800(activity);
        if(BookListSearchResultActivity.access$14000(activity))
        {
            if(request.checkResponse())
            {
                BookListSearchResultActivity.access$10900(activity, request.getResult());
                return;
            }
            // The activity itself serves as the Context for ToastManager here.
            ToastManager.getInstance(activity).showToast(request.getErrorMsg());
            return;
        } else
        {
            return;
        }
    }
}
