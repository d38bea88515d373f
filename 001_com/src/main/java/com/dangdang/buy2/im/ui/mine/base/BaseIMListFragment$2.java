/*
 * Pauses image loading for the fragment's context while its list is moving and resumes it when
 * scrolling stops. When scrolling stops with the last adapter position in view, it asks the
 * fragment for the next page, or shows the end footer once the fragment's noMoreData is set.
 */
package com.dangdang.buy2.im.ui.mine.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseIMListFragment$2 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * The fragment whose list this listener watches; its package-private firstLoad, noMoreData and
     * adapter are read directly.
     */
    final BaseIMListFragment fragment;

    BaseIMListFragment$2(BaseIMListFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // When the redirect reports the call as supported, it has handled the call and this body
        // is skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, quickRedirect, false, 12827, new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, quickRedirect, false, 12828, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().pauseRequests(this.fragment.getContext());
        } else {
            ImageLoader.getInstance().resumeRequests(this.fragment.getContext());
        }

        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Paging starts only when the list is idle, a first result has arrived, and the last
        // visible position is the adapter's final index: with 11 adapter items that is position
        // 10.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !this.fragment.firstLoad && mLinearLayoutManager.findLastVisibleItemPosition() == this.fragment.adapter.getItemCount() - 1) {
            if (this.fragment.noMoreData) {
                BaseIMListFragment.showNoMoreFooter(this.fragment);
                return;
            }
            this.fragment.loadNextPage();
        }

    }
}
