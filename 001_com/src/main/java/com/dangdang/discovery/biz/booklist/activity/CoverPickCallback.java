/*
 * Completion callback for coverPickRequest in CreateBookListActivity. A non-empty server list goes
 * to CreateBookListActivity.access$11800. Otherwise the album picker opens with
 * activity.imagePaths, so the user can still choose a cover.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.app.Activity;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverPickCallback
    implements ApiRequest2.RequestCallback
{

    public static ChangeQuickRedirect patchRedirect;
    final CreateBookListActivity activity;

    CoverPickCallback(CreateBookListActivity createbooklistactivity)
    {
        activity = createbooklistactivity;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30494, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // A null list and an empty list both take the album branch. That branch casts
        // activity.mContext to Activity, so the context must be an Activity.
        if (activity.coverPickRequest.dataList != null && activity.coverPickRequest.dataList.size() > 0)
        {
            CreateBookListActivity.access$11800(activity, activity.coverPickRequest.dataList);
        } else
        {
            // no covers from the server: let the user pick one image from the album
            AlbumPicker.openAlbum((Activity)activity.mContext, activity.imagePaths, 1, true);
        }
    }
}
