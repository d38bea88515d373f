/*
 * Completion callback for the activity's coverListRequest. A non-empty dataList is handed to
 * CreateBookListActivity.access$11000, and a null or empty list changes nothing.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverListCallback
    implements ApiRequest2.RequestCallback
{

    public static ChangeQuickRedirect patchRedirect;
    final CreateBookListActivity activity;

    CoverListCallback(CreateBookListActivity createbooklistactivity)
    {
        activity = createbooklistactivity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30493, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // The list is read from activity.coverListRequest at callback time, not from a captured
        // request.
        if (activity.coverListRequest.dataList != null && activity.coverListRequest.dataList.size() > 0)
        {
            CreateBookListActivity.access$11000(activity, activity.coverListRequest.dataList);
        }
    }
}
