/*
 * Switches the brand list to the tapped category. It resets paging, clears the current brands and
 * banners, starts a new load, and moves both category adapters and the expand control to the new
 * selection.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.stickyheadersrecyclerview.RecyclerItemClickListener;
import com.dangdang.model.WorthCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BrandItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BrandFragment fragment;

    BrandItemClickListener(BrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, patchRedirect, false, 10425, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // pageNumber returns to 1 before loadPage. BrandRequestCallback compares it with
        // totalPages to decide the footer and advances it after each page that has products.
        fragment.pageNumber = 1;
        fragment.selectedCategory = fragment.categories.get(position);
        fragment.categoryId = fragment.selectedCategory.cid;
        fragment.loadingProgressBar.setVisibility(View.VISIBLE);
        // The lists are emptied and the adapter notified before the new load starts, so old brands
        // and the header disappear while the progress bar shows.
        fragment.brands.clear();
        fragment.headerBanners.clear();
        fragment.brandAdapter.setHeader(null);
        fragment.brandAdapter.hideFooter();
        fragment.brandAdapter.notifyDataSetChanged();
        fragment.loadPage(false);
        fragment.gridAdapter.setSelectedCategory(fragment.selectedCategory);
        fragment.gridAdapter.notifyDataSetChanged();
        // The grid collapse, the arrow reset and sortExpanded = false happen together, which keeps
        // the view state and the flag in step.
        fragment.gridView.setVisibility(View.GONE);
        fragment.openButton.setImageResource(R.drawable.ic_worth_down_arrow);
        fragment.sortExpanded = false;
        fragment.sortAdapter.setSelectedCategory(fragment.selectedCategory);
        fragment.sortAdapter.notifyDataSetChanged();
        fragment.reportTab(fragment.selectedCategory.name);
    }
}
