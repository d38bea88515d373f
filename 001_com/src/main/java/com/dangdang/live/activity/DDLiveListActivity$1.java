/*
 * Scroll listener that passes each scroll movement of a RecyclerView on to its owning
 * DDLiveListActivity through that activity's onScrolled(RecyclerView) method, while scroll-state
 * changes go only to the base class. Each callback first offers the call to Robust's PatchProxy
 * and returns early when the result reports it as supported, so the default body runs only when no
 * replacement handles it.
 */
package com.dangdang.live.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DDLiveListActivity$1 extends RecyclerView.OnScrollListener {
    /**
     * Static redirect hook that PatchProxy is given on every call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity that receives scroll notifications; the listener holds a strong reference to it.
     */
    final DDLiveListActivity activity;

    DDLiveListActivity$1(DDLiveListActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // The int argument is boxed so that it fits the Object array PatchProxy takes, and its
        // type is listed as Integer.TYPE to match the primitive parameter.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 30257, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 30258, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Runs after the base call, and only the view is passed on, so dx and dy never reach the
        // activity.
        this.activity.onScrolled(recyclerView);
    }
}
