/*
 * Loads pages endlessly on the product book list. When a scroll state change finds the last item
 * visible, it asks the activity for the next page. The activity's isLoadingMore, isEnd and
 * lastLoadCount fields guard the request, and the activity's request code shares them.
 */
package com.dangdang.discovery.biz.booklist.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductBookListActivity$6
  extends RecyclerView.OnScrollListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final ProductBookListActivity activity;

  ProductBookListActivity$6(ProductBookListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState)
  {
    if (PatchProxy.proxy(new Object[] { recyclerView, new Integer(newState) }, this, changeQuickRedirect, false, 26272, new Class[] { RecyclerView.class, Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    super.onScrollStateChanged(recyclerView, newState);
    // The cast assumes the list uses a LinearLayoutManager; any other manager throws
    // ClassCastException here.
    LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
    // With an empty list, lastPosition is -1, which equals the NO_POSITION result, so only the
    // flags below stop a load.
    int lastPosition = layoutManager.getItemCount() - 1;
    // 滚动到最后一项时加载下一页
    if (layoutManager.findLastVisibleItemPosition() == lastPosition) {
      // A previous page of fewer than 15 items counts as the last one, so a load that returned 12
      // ends paging. isLoadingMore is set before the request so that further state changes cannot
      // start a second one. Nothing here clears it, so the activity's request path must reset it.
      if ((!this.activity.isLoadingMore) && (!this.activity.isEnd) && (this.activity.lastLoadCount >= 15))
      {
        this.activity.isLoadingMore = true;
        // 0 is View.VISIBLE, which shows the loading footer while the page is requested.
        this.activity.footerView.setVisibility(0);
        this.activity.requestBookList();
      }
    }
  }
  
  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy)
  {
    if (PatchProxy.proxy(new Object[] { recyclerView, new Integer(dx), new Integer(dy) }, this, changeQuickRedirect, false, 26273, new Class[] { RecyclerView.class, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    super.onScrolled(recyclerView, dx, dy);
  }
}
