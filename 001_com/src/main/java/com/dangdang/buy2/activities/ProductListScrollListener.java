package com.dangdang.buy2.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.model.CategorySearchResultModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Records in the owning NewProductListActivity how far down the result list the user has scrolled.
 */
public class ProductListScrollListener extends RecyclerView.OnScrollListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final NewProductListActivity activity;
  
  ProductListScrollListener(NewProductListActivity newProductListActivity) {
    this.activity = newProductListActivity;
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
      // Throws ClassCastException unless the list uses a LinearLayoutManager.
      int lastVisiblePosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
      // Only a new maximum is recorded, so scrolling back up never lowers it.
      if (lastVisiblePosition > this.activity.maxVisiblePosition) {
        this.activity.maxVisiblePosition = lastVisiblePosition;
        // With no adapter set, the maximum still moves but lastVisibleModel keeps its earlier
        // value.
        if (this.activity.resultAdapter != null)
          this.activity.lastVisibleModel = (CategorySearchResultModel)this.activity.resultAdapter.getItem(lastVisiblePosition); 
      } 
    } 
  }
}
