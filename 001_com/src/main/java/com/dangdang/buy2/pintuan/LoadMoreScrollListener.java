/*
 * Scroll listener that stores the last visible list position in the fragment. Once scrolling
 * settles with the final adapter item on screen, it calls hideLoading on the fragment's presenter.
 */
package com.dangdang.buy2.pintuan;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final PinTuanBoutiqueFragment fragment;

    LoadMoreScrollListener(final PinTuanBoutiqueFragment pinTuanBoutiqueFragment) {
        super();
        this.fragment = pinTuanBoutiqueFragment;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int n) {
        if (PatchProxy.proxy(new Object[] { recyclerView, n }, this, LoadMoreScrollListener.patchRedirect, false, 17497, new Class[] { RecyclerView.class, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, n);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The fragment installs a GridLayoutManager, which is a LinearLayoutManager, so this
        // branch runs for it. With any other manager, the previously stored position is used as
        // is.
        if (layoutManager instanceof LinearLayoutManager) {
            this.fragment.lastVisiblePosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
        }
        // idle with the last item visible
        if (this.fragment.adapter != null && n == RecyclerView.SCROLL_STATE_IDLE && this.fragment.lastVisiblePosition + 1 == this.fragment.adapter.getItemCount()) {
            this.fragment.presenter.hideLoading();
        }
    }
}
