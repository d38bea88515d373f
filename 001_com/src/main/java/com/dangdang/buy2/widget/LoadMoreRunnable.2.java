package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs the load-more listener of the recycler view reached through owner.
 */
public final class LoadMoreRunnable
        implements Runnable
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final LoadMoreRecyclerView$1 owner;

    LoadMoreRunnable(LoadMoreRecyclerView$1 param1)
    {
        this.owner = param1;
    }
    
    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25593, new Class[0], void.class).isSupported)
        {
            return;
        }
        // loadMoreListener must be set before this runs, or this throws NullPointerException.
        this.owner.recyclerView.loadMoreListener.onLoadMore();
    }
}
