/*
 * Applies one page of the promotion product list to CollectionActivity. Each reply is first
 * reported for tracing; then share links, totals, page count and default sort are copied to the
 * activity. With refresh false the reply replaces the list and scrolls to the top; with refresh
 * true it is appended as the next page. The page counter advances after each non-empty page, and
 * load-more is turned off once the last page is reached. An empty first page shows either the
 * empty view or the error layout.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.buy2.widget.SortGroup;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PromotionListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 商品列表回调
 */
public final class ProductListCallback2 implements ApiRequest2.RequestCallback {
public static ChangeQuickRedirect patchRedirect;
final PromotionListRequest response;
/**
 * False for a first or replacing load; true for appending the next page.
 */
final boolean refresh;
final CollectionActivity activity;
ProductListCallback2(CollectionActivity activity, PromotionListRequest response, boolean refresh) {
    this.activity = activity;
    this.response = response;
    this.refresh = refresh;
}
@Override
public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3841, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    if (activity.isFinishing()) {
        return;
    }
    TraceReporter.reportResponse(activity.mContext, activity.getPageID(), response);
    activity.dismissErrorLayout();
    activity.normalTitleLayout.setVisibility(View.GONE);
    activity.shadowView.setVisibility(View.GONE);
    // Reset on every reply, whether or not it holds products.
    activity.isLoadingMore = false;
    if (response.isPubTemplate()) {
        activity.sortView.updateItem(new SortGroup.SortOption("出版时间").useLargeText().withKey("publishdate_0").init());
    }
    activity.shareUrlA = response.shareUrl;
    activity.shareUrlB = response.minaShareUrl;
    activity.shareImageUrl = response.shareImgUrl;
    activity.totalProductNum = response.displayTotal;
    activity.totalNumber = response.getTotalCount();
    activity.totalPages = CollectionActivity.calcPageCount(activity.totalNumber);
    CollectionActivity.initSortKey(activity, response.getDefaultSortType());
    // A non-empty initialCid means the category name still has to be taken from the reply.
    // Clearing it afterwards makes this step run only once; it stays set while the reply has no
    // catName.
    if (!TextUtils.isEmpty(activity.initialCid)) {
        String brandName = response.catName;
        if (!TextUtils.isEmpty(brandName)) {
            activity.categoryItem = new CategoryFloatItem();
            activity.categoryItem.catname = brandName;
            activity.categoryItem.ci.name = brandName;
            if (!TextUtils.isEmpty(activity.categoryId)) {
                activity.categoryTv.setText(brandName);
                activity.categoryTv.setSelected(true);
            }
            activity.initialCid = "";
        }
    }
    // Hot keywords are shown only from the first, list-replacing response.
    if (!refresh) {
        CollectionActivity.showHotKeywords(activity, response.getHotwords());
    }
    List<BaseProductInfo> productList = response.getProducts();
    // Both a null list and an empty list go to the empty branch below.
    if (productList != null && productList.size() > 0) {
        CollectionActivity.applyDisplayMode(activity, response.getShowCase());
        if (!refresh) {
            activity.adapter.replaceAll(productList);
        } else {
            activity.adapter.addAll(productList);
        }
        if (!refresh) {
            activity.promotionRecyclerView.scrollToPosition(0);
        }
        // This check runs before pageNo is incremented. For example, with pageNo 3 and totalPages
        // 3, load-more is turned off and pageNo then becomes 4.
        if (activity.pageNo >= activity.totalPages) {
            CollectionActivity.disableLoadMore(activity);
        }
        activity.pageNo++;
        // isSortChanged is set by PromotionCallback from the reply's isCartDisplay. When it is
        // set, the small cart bar replaces the add-to-cart space and the promotion price is
        // refreshed.
        if (activity.isSortChanged) {
            activity.littleCartSpace.setVisibility(View.VISIBLE);
            activity.cartAddSpace.setVisibility(View.GONE);
            activity.updatePromotionPrice();
        } else {
            activity.littleCartSpace.setVisibility(View.GONE);
            activity.cartAddSpace.setVisibility(View.VISIBLE);
        }
        CollectionActivity.updateNoMoreFooter(activity);
    } else {
        // For an empty page the footer is always removed; a refresh that returns no products
        // leaves the existing list as it was.
        activity.adapter.removeFooterView();
        activity.littleCartSpace.setVisibility(View.GONE);
        if (!refresh) {
            if (activity.adapter != null) {
                activity.adapter.clear();
            }
            // A valid but empty reply shows the empty view and hides the loading_error_btn button;
            // a failed reply shows the error layout with that button visible.
            if (response.checkResponseAndShowMsg()) {
                CollectionActivity.showEmptyView(activity);
                if (activity.isSortChanged) {
                    activity.littleCartSpace.setVisibility(View.VISIBLE);
                    activity.updatePromotionPrice();
                } else {
                    activity.littleCartSpace.setVisibility(View.GONE);
                }
                activity.findViewById(R.id.loading_error_btn).setVisibility(View.GONE);
            } else {
                activity.visibleErrorLayout();
                activity.findViewById(R.id.loading_error_btn).setVisibility(View.VISIBLE);
            }
        }
    }
}
}
