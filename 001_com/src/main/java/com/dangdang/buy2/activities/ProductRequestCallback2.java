/*
 * Handles a product-list reply for the collection page, either for a fresh load or for the next
 * page. It reports the response, resets the loading and error views, copies sharing, total and
 * sort data onto the activity, and then either fills or appends the adapter or, when no products
 * arrive, shows the end, empty or error state. The cart bar it shows depends on the activity's
 * pendingFlag, which the promotion and resume callbacks set.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.buy2.widget.SortGroup;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.PromotionListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 描述：请求数据的callback，成功做如下处理: 1.showCase的显示与隐藏 2.adapter刷新等.
 */
public final class ProductRequestCallback2 implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;
    final PromotionListRequest response;
    final boolean loadMore;

    ProductRequestCallback2(CollectionActivity activity, PromotionListRequest response, boolean loadMore) {
        this.activity = activity;
        this.response = response;
        this.loadMore = loadMore;
    }


    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2712, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Returning early for a finishing activity keeps the reply from touching views of a screen
        // that is closing.
        if (activity.isFinishing()) {
            return;
        }

        TraceReporter.reportResponse(activity.mContext, activity.getPageID(), response);
        activity.dismissErrorLayout();
        activity.titleLayout.setVisibility(View.GONE);
        activity.shadowView.setVisibility(View.GONE);
        // loadingNextPage is cleared on every reply that reaches this point, whether or not
        // products arrived.
        activity.loadingNextPage = false;

        // For a publication template the sort group gets a publish-date tag keyed "publishdate_0"
        // in place of an existing item.
        if (response.isPubTemplate()) {
            SortGroup.SortTag pubDate = new SortGroup.SortTag("出版时间").setKey("publishdate_0").prepare();
            activity.sortGroup.replaceItem(pubDate);
        }

        activity.shareImage = response.shareImgUrl;
        activity.shareTitle = response.minaShareUrl;
        activity.shareContent = response.minaAppId;
        activity.shareUrl = response.shareUrl;
        activity.totalProductNum = response.displayTotal;
        activity.totalNumber = response.getTotalCount();
        // The page count is derived from the total item count by
        // CollectionActivity.calculateTotalPage and compared with pageNumber below.
        activity.totalPages = CollectionActivity.calculateTotalPage(activity.totalNumber);
        activity.addHotwordTags(response.getDefaultSortType());

        // The category name is applied only while cid is set; once a non-empty name is used, cid
        // is cleared so later replies skip this block.
        if (!TextUtils.isEmpty(activity.cid)) {
            String catName = response.catName;

            if (!TextUtils.isEmpty(catName)) {
                activity.categoryFloatItem = new CategoryFloatItem();
                activity.categoryFloatItem.catname = catName;
                activity.categoryFloatItem.ci.name = catName;
                if (!TextUtils.isEmpty(activity.categoryId)) {
                    activity.categoryTv.setText(catName);
                    activity.categoryTv.setSelected(true);
                }
                activity.cid = "";
            }
        }

        // Hot-word tags are rebuilt only on a fresh load, not when appending a page.
        if (!loadMore) {
            activity.addKeywordTags(response.getHotwords());
        }

        List<BaseProductInfo> products = response.getProducts();
        if (products != null && products.size() > 0) {
            activity.processShowCase(response.getShowCase());
            if (!loadMore) {
                activity.collectionAdapter.replaceData(products);
            } else {
                activity.collectionAdapter.appendData(products);
            }

            if (!loadMore) {
                activity.recyclerView.scrollToPosition(0);
            }

            // The end check runs before pageNumber is incremented: with totalPages 3, the reply
            // that arrives while pageNumber is 3 calls processProductEnd and pageNumber then
            // becomes 4.
            if (activity.pageNumber >= activity.totalPages) {
                activity.processProductEnd();
            }

            activity.pageNumber++;
            // With pendingFlag set, the small cart bar replaces the add-to-cart space and the
            // promotion price is refreshed.
            if (activity.pendingFlag) {
                activity.littleCartSpace.setVisibility(View.VISIBLE);
                activity.cartAddSpace.setVisibility(View.GONE);
                activity.updatePromotionPrice();
            } else {
                activity.littleCartSpace.setVisibility(View.GONE);
                activity.cartAddSpace.setVisibility(View.VISIBLE);
            }
            activity.processQuickBack();
        } else {
            activity.collectionAdapter.stopLoadMore();
            activity.littleCartSpace.setVisibility(View.GONE);
            // An empty next page only stops loading more; an empty fresh load clears the list and
            // then shows either the no-product view or the error layout with its retry button.
            if (!loadMore) {
                if (activity.collectionAdapter != null) {
                    activity.collectionAdapter.clearData();
                }
                if (response.checkResponseAndShowMsg()) {
                    activity.processNoProduct();
                    if (activity.pendingFlag) {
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
