/*
 * Drives pull-to-refresh on the search result list. Pulling is allowed only when the library's
 * default check passes. A started refresh calls access$11200, jumps the list to its first row, and
 * then calls access$11800.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class RefreshHandler
    implements PtrHandler
{
    public static ChangeQuickRedirect patchRedirect;
    final BookListSearchResultActivity activity;

    RefreshHandler(BookListSearchResultActivity booklistsearchresultactivity)
    {
        activity = booklistsearchresultactivity;
    }

    public final boolean checkCanDoRefresh(PtrFrameLayout ptrframelayout, View view, View view1)
    {
        // This patch proxy returns a Boolean; when a patch handles the call, its result decides
        // whether pulling is allowed.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
        ptrframelayout, view, view1
        }, this, patchRedirect, false, 30426, new Class[] {
        PtrFrameLayout.class, View.class, View.class
        }, Boolean.TYPE);
        if(result.isSupported)
        {
            return ((Boolean)result.result).booleanValue();
        } else
        {
            // The default check returns true only when the content view cannot scroll further up,
            // that is, when it sits at its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(ptrframelayout, view, view1);
        }
    }

    public final void onRefreshBegin(PtrFrameLayout ptrframelayout)
    {
        if(PatchProxy.proxy(new Object[] {
        ptrframelayout
        }, this, patchRedirect, false, 30425, new Class[] {
        PtrFrameLayout.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        BookListSearchResultActivity.access$11200(activity);
        activity.contentListView.scrollToPosition(0);
        BookListSearchResultActivity.access$11800(activity);
    }
}
