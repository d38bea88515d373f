package com.dangdang.buy2.activities;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductListScrollListener implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityBaseProductList activity;

    ProductListScrollListener(ActivityBaseProductList activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // A Robust patch, when present, replaces the whole paging check.
        if (PatchProxy.proxy(new Object[]{view, scrollState}, this, changeQuickRedirect, false, 2995, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Load the next page once the list stops at its last item and more data may remain
        if (scrollState == 0 && this.activity.listView.getLastVisiblePosition() - this.activity.listView.getFooterViewsCount() == this.activity.adapter.getCount() - 1) {
            if (this.activity.listType.equals("list_bang2_list")) {
                // A page returning fewer than 10 products means there is nothing more to fetch.
                if (this.activity.adapter.getCount() == this.activity.bangListRequest.getTotalCount() || this.activity.products.size() < 10) {
                    return;
                }
            } else if (this.activity.listType.equals("get_promo_by_id")) {
                if (this.activity.adapter.getCount() == this.activity.promoRequest.getProductTotal() || this.activity.products.size() < 10) {
                    return;
                }
            } else if ((this.activity.listType.equals("get_products_by_category") || this.activity.listType.equals("get_coupon_products")) && (this.activity.adapter.getCount() == 0 || this.activity.products.size() < 10 || this.activity.page > this.activity.pageCount)) {
                return;
            }
            ActivityBaseProductList.access$11300(this.activity);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
