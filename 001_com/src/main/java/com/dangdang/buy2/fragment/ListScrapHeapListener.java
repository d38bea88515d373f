/*
 * Releases drawing resources of list rows that the ListView moves to its scrap heap for reuse. It
 * destroys the view's drawing cache, unhooks an ImageView's drawable callback, and hands any
 * ViewGroup to fragment.releaseDrawables to go through its children.
 */
package com.dangdang.buy2.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * listView元件回收内存 listview源码调用的方法
 */
public final class ListScrapHeapListener implements AbsListView.RecyclerListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ChicNowListFragment fragment;

    ListScrapHeapListener(ChicNowListFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public final void onMovedToScrapHeap(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10496, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null view is ignored. An ImageView and a ViewGroup are checked separately, so each
        // applicable step runs.
        if (view != null) {
            view.destroyDrawingCache();
            if (ImageView.class.isInstance(view)) {
                Drawable drawable = ((ImageView) view).getDrawable();
                if (drawable != null) {
                    // Clearing the callback stops the drawable from keeping a reference back to
                    // the recycled view.
                    drawable.setCallback(null);
                }
            }
            if (ViewGroup.class.isInstance(view)) {
                fragment.releaseDrawables((ViewGroup) view);
            }
        }
    }

}
