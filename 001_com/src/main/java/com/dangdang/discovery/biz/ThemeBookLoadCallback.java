/*
 * Handles a page of products loaded for the theme editor's book list. A non-empty page is appended
 * to the selected adapter. While pageIndex is below pageSize, load-more stays enabled, the loading
 * views stay visible and pageIndex moves forward. Once pageIndex reaches pageSize, the footer
 * switches to a grey no-more text. A null or empty page goes straight to that end-of-list footer.
 * The callback reads and updates the activity's pageIndex and the bookListView footer views, so it
 * shares paging state with the activity.
 */
package com.dangdang.discovery.biz;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.discovery.request.ProductSearchRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 加载更多商品回调
 */
public final class ThemeBookLoadCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final EditThemeActivity themeActivity;
    final ProductSearchRequest bookLoader;

    ThemeBookLoadCallback(EditThemeActivity activity, ProductSearchRequest response) {
        themeActivity = activity;
        bookLoader = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25871, new Class[]{}, Void.TYPE).isSupported)
            return;
        // A finishing activity is left alone, so a late reply does not touch the views of a
        // closing screen.
        if (themeActivity.isFinishing())
            return;
        List<ProductBook> list = bookLoader.getProducts();
        if (list != null && list.size() > 0) {
            themeActivity.selectedAdapter.addBooks(list);
            // pageSize acts as the last page index here. With pageIndex 1 and pageSize 3,
            // load-more stays on and pageIndex becomes 2. When pageIndex reaches 3, the footer
            // ends.
            if (themeActivity.pageIndex < themeActivity.pageSize) {
                themeActivity.bookListView.setLoadMoreEnabled(true);
                // Hides the no-more text and shows the loading view and text, in case an earlier
                // reply had shown the end footer.
                themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.noMoreText).setVisibility(View.GONE);
                themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.loadingView).setVisibility(View.VISIBLE);
                themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.loadingText).setVisibility(View.VISIBLE);
                themeActivity.bookListView.setLoadMoreSize(10);
                themeActivity.pageIndex = themeActivity.pageIndex + 1;
            } else {
                // Stops load-more, then sets the end text in grey #969696, shows it and hides both
                // loading views.
                themeActivity.bookListView.stopLoadMore();
                ((TextView) themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.noMoreText)).setText("已经到底啦");
                ((TextView) themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.noMoreText)).setTextColor(Color.parseColor("#969696"));
                themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.noMoreText).setVisibility(View.VISIBLE);
                themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.loadingView).setVisibility(View.GONE);
                themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.loadingText).setVisibility(View.GONE);
            }
        } else {
            // An empty or null page ends paging with the same footer, even if pageIndex is still
            // below pageSize.
            themeActivity.bookListView.stopLoadMore();
            ((TextView) themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.noMoreText)).setText("已经到底啦");
            ((TextView) themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.noMoreText)).setTextColor(Color.parseColor("#969696"));
            themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.noMoreText).setVisibility(View.VISIBLE);
            themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.loadingView).setVisibility(View.GONE);
            themeActivity.bookListView.findViewById(DiscoveryResources.IdRes2.loadingText).setVisibility(View.GONE);
        }
    }
}
