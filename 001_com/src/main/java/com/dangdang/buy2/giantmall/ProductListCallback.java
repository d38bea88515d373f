/*
 * Applies one page of product results to the mall screen. It clears the loading flag, works out
 * the page count from the total, and either replaces or appends the adapter content according to
 * the append flag given at creation. It then advances pageIndex and switches between the end
 * footer and the load-more footer. Finally it lets the toolbar scroll away only when the adapter
 * holds more than two items.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;

import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ProductLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ProductListCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallActivity activity;
    final ProductLoader loader;
    final boolean append;

    ProductListCallback(GiantMallActivity activity, ProductLoader loader, boolean append) {
        this.activity = activity;
        this.loader = loader;
        this.append = append;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13402, new Class[0], void.class).isSupported) {
            return;
        }
        // The response is reported for tracing before any screen state changes.
        TraceReporter.reportResponse(activity.mContext, activity.getPageID(), loader);

        // loading is cleared on every response, including an empty one.
        activity.loading = false;
        activity.searchInput.setText("");
        activity.totalCount = loader.totalCount;
        // ten products per page
        activity.totalPages = activity.totalCount % 10 > 0 ? activity.totalCount / 10 + 1 : activity.totalCount / 10;
        activity.emptyView.setVisibility(View.GONE);
        GiantMallActivity.applyFilterInfo(activity, loader.filterInfo);
        final List<BaseProductInfo> data = loader.getProducts();
        if (data != null && !data.isEmpty()) {
            // A fresh (non-append) load drops the old rows before the new ones are added.
            if (!append) {
                activity.adapter.clear();
            }
            activity.adapter.addAll(data);
            // The footer is added once and then kept for later pages.
            if (!activity.adapter.hasFooterView()) {
                activity.adapter.addFooterView(activity.footerView);
            }
            // reachedEnd is set once the incremented pageIndex exceeds totalPages; for example,
            // with totalPages 3 the end view appears when pageIndex goes from 3 to 4.
            activity.pageIndex++;
            if (activity.pageIndex > activity.totalPages) {
                activity.reachedEnd = true;
                activity.endView.setVisibility(View.VISIBLE);
                activity.loadMoreView.setVisibility(View.GONE);
            } else {
                activity.reachedEnd = false;
                activity.endView.setVisibility(View.GONE);
                activity.loadMoreView.setVisibility(View.VISIBLE);
            }
            // Only a fresh load jumps back to the top; appended pages keep the current scroll
            // position.
            if (!append) {
                activity.recyclerView.scrollToPosition(0);
            }
        } else if (!append) {
            activity.adapter.clear();
            activity.adapter.removeFooterView();
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) activity.toolbarView.getLayoutParams();
        // With more than two items the toolbar scrolls away and comes back on any downward scroll;
        // otherwise it is pinned and the hint view is shown.
        if (activity.adapter.getItemCount() > 2) {
            toolbarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
            activity.toolbarView.setLayoutParams(toolbarParams);
        } else {
            toolbarParams.setScrollFlags(0);
            activity.toolbarView.setLayoutParams(toolbarParams);
            activity.hintView.setVisibility(View.VISIBLE);
        }
    }

}
