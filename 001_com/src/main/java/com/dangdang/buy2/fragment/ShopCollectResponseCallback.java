/*
 * Applies one page of the collected-shop list to its fragment. It clears the loading flag and
 * status view, takes the page size from a first-page reply, and appends the shops. It then shows
 * or hides the edit, header, footer and divider views depending on whether the list is empty, and
 * passes the page's count to the fragment.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ShopCollectRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectResponseCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final NewShopCollectFragment fragment;
  final boolean isLoadMore;
  final ShopCollectRequest request;
  
  ShopCollectResponseCallback(NewShopCollectFragment fragment, boolean isLoadMore, ShopCollectRequest request)
  {
    this.fragment = fragment;
    this.isLoadMore = isLoadMore;
    this.request = request;
  }
  
  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13099, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Replies for a gone or finishing activity are dropped, and isLoading then stays true.
    if ((this.fragment.getActivity() == null) || (this.fragment.getActivity().isFinishing())) {
      return;
    }
    this.fragment.isLoading = false;
    ViewUtils.hideStatusView(this.fragment.rootView);
    // Only a first page that reports a positive size replaces pageSize; load-more pages keep the
    // existing value.
    if ((!this.isLoadMore) && (this.request.getPageSize() > 0)) {
      this.fragment.pageSize = this.request.getPageSize();
    }
    if (this.request.checkResponse())
    {
      // Shops are appended to whatever shopList already holds, for first pages as well as for
      // load-more pages.
      this.fragment.shopList.addAll(this.request.getShopList());
      if (this.fragment.shopList.size() == 0)
      {
        // 8 is View.GONE here, and 0 below is View.VISIBLE.
        this.fragment.editView.setVisibility(8);
        this.fragment.headerView.setVisibility(8);
        this.fragment.footerView.setVisibility(8);
        this.fragment.dividerView.setVisibility(8);
      }
      else
      {
        this.fragment.editView.setVisibility(0);
        this.fragment.headerView.setVisibility(0);
        this.fragment.footerView.setVisibility(0);
        this.fragment.dividerView.setVisibility(0);
      }
      NewShopCollectFragment.access$12400(this.fragment, this.request.getShopList().size());
      return;
    }
    // only a failed first page shows the status view
    if (!this.isLoadMore) {
      ViewUtils.showStatusView(this.fragment.rootView, 0);
    }
  }
}
