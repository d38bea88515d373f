/*
 * Applies a product search reply to EditThemeActivity: it stores the total page count, shows the
 * first page of books or the empty state, and sets up paging for later pages. It shares pageIndex
 * and pageSize with the activity, which drives further loads through its load-more listener.
 */
package com.dangdang.discovery.biz;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.discovery.model.ProductBook;
import com.dangdang.discovery.request.ProductSearchRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

//搜索请求的回调

/**
 * 搜索请求的回调
 */
public final class SearchResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final EditThemeActivity activity;
    final ProductSearchRequest responseModel;

    SearchResultCallback(EditThemeActivity aActivity, ProductSearchRequest aResponseModel) {
        activity = aActivity;
        responseModel = aResponseModel;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25866, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 防止页面已关闭
        if (activity.isFinishing()) {
            return;
        }

        // 设置总页数
        String pageCountStr = responseModel.getPageCount();
        // The page count is kept only when the string is non-empty and all digits; otherwise the
        // previous pageSize stays.
        if (!TextUtils.isEmpty(pageCountStr) && TextUtils.isDigitsOnly(pageCountStr))
            activity.pageSize = Integer.parseInt(responseModel.getPageCount());
        // 显示搜索结果
        List<ProductBook> searchResults = responseModel.getProducts();
        if (searchResults != null && searchResults.size() > 0) {
            // The old list and the adapter's books are cleared before the new results are added,
            // so each reply replaces rather than appends.
            activity.resetBookList();
            activity.selectedAdapter.clearBooks();
            activity.selectedAdapter.addBooks(searchResults);
            activity.confirmButton.setVisibility(View.VISIBLE);
            if (activity.fromType == 1) {
                activity.confirmButton.setText("返回");
            }
            activity.bookListView.setSelection(0);

            // Paging trace: with pageIndex 1 and pageSize 3, load-more is enabled with the
            // activity as listener and pageIndex becomes 2; with pageSize 1, load-more is
            // disabled; once pageIndex exceeds pageSize, the list view's page size is set to 0.
            if (activity.pageIndex <= activity.pageSize) {
                if (activity.pageSize == 1) {
                    activity.bookListView.setPageSize(0);
                    activity.bookListView.setLoadMoreEnabled(false);
                } else {
                    activity.bookListView.setLoadMoreEnabled(true);
                    activity.bookListView.setOnLoadMoreListener(activity);
                    activity.bookListView.setPageSize(10);
                    activity.pageIndex++;
                }

            } else {
                activity.bookListView.setPageSize(0);
            }

        } else { // 空状态
            // With no results the books are cleared, paging is turned off, the empty state is
            // shown and the confirm button is hidden.
            activity.selectedAdapter.clearBooks();
            activity.bookListView.setPageSize(0);
            EditThemeActivity.showEmptyState(activity);
            activity.confirmButton.setVisibility(View.GONE);
        }

    }
}
