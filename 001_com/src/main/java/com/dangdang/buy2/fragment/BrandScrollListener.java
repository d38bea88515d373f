/*
 * Scroll callbacks for the brand list that request the next page once the last row is visible and
 * fold the open category grid when the list moves vertically. They act directly on the
 * package-visible fields of the BrandFragment passed in: isLoading, sortExpanded, gridView and
 * openButton.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滚动到底部时加载下一页，滑动时收起分类
 */
public class BrandScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandFragment brandFragment;

   BrandScrollListener(BrandFragment brandFragment) {
        super();
        this.brandFragment = brandFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 10423, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Runs on each scroll state change, e.g. with 20 rows and row 19 visible a load-more
        // starts unless isLoading is already set.
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        // With no rows, findLastVisibleItemPosition gives -1, which would equal 0 - 1 and start a
        // load.
        if(totalItemCount == 0) return;
        if (lastVisibleItem == (totalItemCount - 1) && !this.brandFragment.isLoading) {
            // The flag is set before loadPage so a later state change does not request again.
            this.brandFragment.isLoading = true;
            this.brandFragment.loadPage(true);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 10424, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Moves of one pixel or less are ignored; larger vertical moves fold the grid the same way
        // onItemClick does.
        if(Math.abs(dy) > 1) {
            if (this.brandFragment.sortExpanded) {
                this.brandFragment.gridView.setVisibility(View.GONE);
                this.brandFragment.openButton.setImageResource(R.drawable.ic_worth_down_arrow);
                this.brandFragment.sortExpanded = false;
            }
        }
    }
}
