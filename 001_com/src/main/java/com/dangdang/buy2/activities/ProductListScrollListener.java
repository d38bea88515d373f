/*
 * One listener serves two kinds of owner. Built with a NewProductListActivity, it follows
 * RecyclerView scrolling; built with an ActivityBaseProductList, it follows ListView scrolling.
 * Each constructor fills one owner field and leaves the other null, so each set of callbacks works
 * only for the owner type it reads.
 */
package com.dangdang.buy2.activities;

import android.widget.AbsListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.model.CategorySearchResultModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Records in the owning NewProductListActivity how far down the result list the user has scrolled.
 * On an ActivityBaseProductList's list view it loads the next page instead.
 */
public class ProductListScrollListener extends RecyclerView.OnScrollListener implements AbsListView.OnScrollListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set only by the first constructor and read by onScrolled.
   */
  final NewProductListActivity productListActivity;
  /**
   * Set only by the second constructor and read by the AbsListView callback.
   */
  final ActivityBaseProductList activity;
  
  ProductListScrollListener(NewProductListActivity newProductListActivity) {
    this.productListActivity = newProductListActivity;
    this.activity = null;
  }

  ProductListScrollListener(ActivityBaseProductList activity) {
    this.productListActivity = null;
    this.activity = activity;
  }
  
  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 5373, new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {
    	super.onScrollStateChanged(recyclerView, newState);
    }
  }
  
  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (!PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 5374, new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
    	super.onScrolled(recyclerView, dx, dy);
      // Assumes the RecyclerView uses a LinearLayoutManager, and takes the adapter position of the
      // last visible row.
      int lastVisiblePosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
      // Keeps the deepest position reached. With selectedPosition at 5, showing item 7 raises it
      // to 7; scrolling back to item 3 changes nothing.
      if (lastVisiblePosition > this.productListActivity.selectedPosition) {
        this.productListActivity.selectedPosition = lastVisiblePosition;
        // With no adapter set, the maximum still moves but searchResultModel keeps its earlier
        // value.
        if (this.productListActivity.searchResultAdapter != null)
          this.productListActivity.searchResultModel = this.productListActivity.searchResultAdapter.getItem(lastVisiblePosition); 
      } 
    } 
  }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, scrollState}, this, changeQuickRedirect, false, 2995, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Load the next page once the list stops at its last item and more data may remain
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && this.activity.listView.getLastVisiblePosition() - this.activity.listView.getFooterViewsCount() == this.activity.adapter.getCount() - 1) {
            // The stop checks depend on listType. Any listType not named below always loads more
            // once the end is reached.
            if (this.activity.listType.equals("list_bang2_list")) {
                // Stops when the adapter already holds the request's total count, or when products
                // holds fewer than 10 items.
                if (this.activity.adapter.getCount() == this.activity.bangListRequest.getTotalCount() || this.activity.products.size() < 10) {
                    return;
                }
            } else if (this.activity.listType.equals("get_promo_by_id")) {
                if (this.activity.adapter.getCount() == this.activity.promoRequest.getTotalNum() || this.activity.products.size() < 10) {
                    return;
                }
            } else if ((this.activity.listType.equals("get_products_by_category") || this.activity.listType.equals("get_coupon_products")) && (this.activity.adapter.getCount() == 0 || this.activity.products.size() < 10 || this.activity.page > this.activity.pageCount)) {
                return;
            }
            this.activity.loadMore();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
