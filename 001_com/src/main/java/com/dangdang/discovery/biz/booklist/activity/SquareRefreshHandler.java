/*
 * Pull-to-refresh handler for BookListSquareActivity's PtrFrameLayout. checkCanDoRefresh defers to
 * PtrDefaultHandler, which allows a pull only when the content cannot scroll further up.
 * onRefreshBegin reloads the square, moves the list back to the top, and removes the adapter's
 * footer if one is attached.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class SquareRefreshHandler
    implements PtrHandler
{

    public static ChangeQuickRedirect patchRedirect;
    final BookListSquareActivity activity;

    SquareRefreshHandler(BookListSquareActivity bookListSquareActivity)
    {
        activity = bookListSquareActivity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrframelayout, View content, View header)
    {
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[] {
            ptrframelayout, content, header
        }, this, patchRedirect, false, 30446, new Class[] {
            PtrFrameLayout.class, View.class, View.class
        }, Boolean.TYPE);
        if (patchproxyresult.isSupported)
        {
            return ((Boolean)patchproxyresult.result).booleanValue();
        } else
        {
            return PtrDefaultHandler.checkContentCanBePulledDown(ptrframelayout, content, header);
        }
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrframelayout)
    {
        if (PatchProxy.proxy(new Object[] {
            ptrframelayout
        }, this, patchRedirect, false, 30445, new Class[] {
            PtrFrameLayout.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        BookListSquareActivity.reloadSquare(activity);
        // scrollToPosition jumps without animation to the first item.
        activity.recyclerView.scrollToPosition(0);
        // Removal runs only when hasFooterView is true, so a refresh with no footer leaves the
        // adapter unchanged.
        if (activity.squareAdapter.hasFooterView())
        {
            activity.squareAdapter.removeFooterView();
        }
    }
}
