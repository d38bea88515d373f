/*
 * Scroll listener for the live list: on each scroll movement it reads the live type from the
 * fragment's current list request, or uses 0 when there is none yet, and passes it to the
 * fragment's loadMore, which decides whether to fetch the next page.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LiveListFragment$1 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LiveListFragment fragment;

    LiveListFragment$1(LiveListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 32006, new Class[]{RecyclerView.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 32007,
                new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Defaulting to 0 makes loadMore's liveType == 2 test fail, so no paging can start before
        // a request object exists.
        int liveType = 0;
        if (fragment.richGetLiveListOperate != null) {
            // This is the type from the most recent request, because getData replaces that object
            // on every call.
            liveType = fragment.richGetLiveListOperate.getLiveType();
        }
        fragment.loadMore(recyclerView, liveType);
    }
}
