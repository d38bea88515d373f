/*
 * Watches the SilverDetailFragment list and, when the scroll state changes while the last row is
 * visible, shows a load-more row and calls loadData on the fragment. The fragment's loading and
 * finished flags gate this. loading is set here and cleared by DetailLoadCallback, and finished is
 * set there once an empty page arrives. Image requests are also switched with the scroll state.
 */
package com.dangdang.buy2.silver.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.silver.model.SilverBellDetails;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Loads the next page once the last item becomes visible
public class DetailScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;

    final SilverDetailFragment fragment;

    DetailScrollListener(SilverDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        if (PatchProxy.proxy(new Object[]{rv, newState}, this, patchRedirect, false, 20090, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(rv, newState);
        // The cast needs the LinearLayoutManager that SilverDetailFragment.initViews installs; any
        // other layout manager would throw here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        int lastItemPostion = layoutManager.findLastVisibleItemPosition();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().pauseRequests(this.fragment.mContext);
        } else {
            ImageLoader.getInstance().resumeRequests(this.fragment.mContext);
        }
        // Checked only when the scroll state changes, not in onScrolled. With 20 rows the last
        // index is 19, so a state change that leaves row 19 visible starts the load.
        if (lastItemPostion == this.fragment.adapter.getItemCount() - 1 && !this.fragment.finished && !this.fragment.loading) {
            // Set before the request, so state changes while it is outstanding do not start a
            // second one.
            this.fragment.loading = true;
            // The placeholder becomes the last row and is removed by DetailLoadCallback when the
            // reply succeeds.
            this.fragment.adapter.showLoadMore(new SilverBellDetails.DetailItem());
            this.fragment.loadData();
        }
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{rv, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 20091, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(rv, dx, dy);
    }
}
