/*
 * Connects pull-to-refresh to the presenter. A pull is allowed only when the content passes the
 * library's default pull-down test. Starting a refresh logs an event and reloads the task data.
 */
package com.dangdang.buy2.silver;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class SilverPtrHandler
    implements PtrHandler
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverPresenter owner;

    SilverPtrHandler( SilverPresenter silverpresenter )
    {
        owner = silverpresenter;
    }

    @Override
    public final boolean checkCanDoRefresh( PtrFrameLayout frame, View content, View header )
    {
        // If the patch proxy reports the call as supported, the patched body decides the result
        // and its boxed Boolean is returned instead.
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[] {
            frame, content, header
        }, this, changeQuickRedirect, false, 19990, new Class[] {
            in.srain.cube.views.ptr.PtrFrameLayout.class, android.view.View.class, android.view.View.class
        }, Boolean.TYPE);
        if (patchproxyresult.isSupported)
        {
            return ((Boolean)patchproxyresult.result).booleanValue();
        } else
        {
            // Delegates to the library's default check, which allows the pull when the content
            // view cannot scroll further up.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }
    }

    @Override
    public final void onRefreshBegin( PtrFrameLayout ptrframelayout )
    {
        if (PatchProxy.proxy(new Object[] {
    ptrframelayout
}, this, changeQuickRedirect, false, 19991, new Class[] {
    in.srain.cube.views.ptr.PtrFrameLayout.class
}, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // Logs the pull event with the host's context before the reload starts, so owner.host
            // must be non-null here.
            DebugLog.logEventDetailed(owner.host.getContext(), 1947, 4065, "", "", 0, "", "");
            owner.loadTaskData();
            return;
        }
    }

}
