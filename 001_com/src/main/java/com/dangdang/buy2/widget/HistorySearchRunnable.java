/*
 * A posted task that tells the search view's collapse listener that collapse happened. It does
 * nothing when no listener is set or when a patch handles it.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HistorySearchRunnable
        implements Runnable
{
    public static ChangeQuickRedirect changeRedirect;
    final HistorySearchView searchView;

    HistorySearchRunnable(HistorySearchView historysearchview)
    {
        searchView = historysearchview;
    }

    @Override
    public final void run()
    {
        if(!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25131, new Class[0], Void.TYPE).isSupported && searchView.collapseListener != null)
            searchView.collapseListener.onCollapse();
    }
}
