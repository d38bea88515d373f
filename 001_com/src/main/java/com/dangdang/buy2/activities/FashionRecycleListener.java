/*
 * Frees memory held by list rows as they are recycled: when an AbsListView moves a row to its
 * scrap heap, the row's drawing cache is destroyed, so the cached bitmap is not held while the
 * view waits to be reused.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FashionRecycleListener
    implements android.widget.AbsListView.RecyclerListener
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionActivity activity;

    FashionRecycleListener(FashionActivity fashionactivity)
    {
        super();
        activity = fashionactivity;
    }

    @Override
    public final void onMovedToScrapHeap(View view)
    {
        if (PatchProxy.proxy(new Object[] {
            view
        }, this, changeQuickRedirect, false, 3207, new Class[] {
            View.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        // A null view is skipped.
        if (view != null)
            view.destroyDrawingCache();
    }
}
