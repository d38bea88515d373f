/*
 * Applies server results that the activity already holds (categoryDataSource, filterRequest,
 * firstPageRequest, noResultRequest) to the activity's lists, adapters and views, one message code
 * at a time. Message 98 handles a page of product results: it updates categories, display mode,
 * footers, the empty state and paging counters. Message 100 only hands products to appendProducts.
 * Message 102 applies the filter categories fetched by the request that message 98 may start, 110
 * shows the recommendation results, and 109 handles a page of shop results. No state is kept here:
 * every case reads and writes fields of the activity directly, and the helper classes reach the
 * same activity through handler.activity.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.DirectCategory;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.CategorySearchResultModel;
import com.dangdang.request.DataReportUploader;
import com.dangdang.request.SearchFilterRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs on whatever Looper it was created for. Each case assumes the matching request object on the
 * activity has already finished before the message arrives.
 */
public final class ProductListMessageHandler extends Handler {
    /**
     * Robust patch hook. When a patch is installed for a method, PatchProxy.proxy runs it and
     * reports isSupported, and the original body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared with FilterRequestCallback, FilterRefreshRunnable and both promo listeners, which all
     * read activity state through this field.
     */
    final NewProductListActivity activity;

    ProductListMessageHandler(NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 4207, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // Codes not listed fall to default and do nothing here; super.handleMessage still runs
        // after the switch.
        switch (msg.what) {
            default:
                break;
            case 98:
                // Products are used only when the data source exists, its response passes
                // checkResponseAndShowMsg and getProducts is non-null. The category part below
                // repeats only the first two checks, so a valid response with null products still
                // updates categories and views.
                if (this.activity.categoryDataSource != null && this.activity.categoryDataSource.checkResponseAndShowMsg(this.activity.context) && this.activity.categoryDataSource.getProducts() != null) {
                    TraceReporter.reportResponse(this.activity.mContext, this.activity.getPageID(), this.activity.categoryDataSource);
                    this.activity.shopInfoVisible = this.activity.categoryDataSource.supportShopTmp;
                    // Report the ids of at most the first three products
                    List<String> buidList = new ArrayList<>();
                    // Caps the count at 3. Example: 10 products gives loopUpLimit2 = 3, 2 products
                    // gives 2, and 0 products gives 0, which also skips the upload at the check
                    // below.
                    int loopUpLimit = this.activity.categoryDataSource.getProducts().size();
                    int loopUpLimit2 = loopUpLimit < 3 ? loopUpLimit : 3;
                    for (int i = 0; i < loopUpLimit2; i++) {
                        BaseProductInfo searchResultModel = this.activity.categoryDataSource.getProducts().get(i);
                        // Null entries are skipped, so buidList can be shorter than loopUpLimit2.
                        // If all three are null, an empty list is still uploaded because the
                        // upload check looks at the count, not the list.
                        if (searchResultModel != null) {
                            buidList.add(searchResultModel.id);
                        }
                    }
                    if (loopUpLimit2 > 0) {
                        new DataReportUploader(this.activity.getApplicationContext(), "droid_ResultPage", buidList).upload();
                    }
                    // pendingProducts is passed in here and is consumed and cleared further down
                    // in the has-results branch.
                    this.activity.appendProducts(this.activity.categoryDataSource.getProducts(), this.activity.pendingProducts);
                }
                // Outside the first load, the load-more button text, view and isLoadingMore flag
                // are reset whether or not the response was valid, so a failed page does not leave
                // the loading state on.
                if (!this.activity.isFirstLoad) {
                    this.activity.loadMoreButton.setText(this.activity.actionText);
                    this.activity.loadMoreView.setVisibility(View.GONE);
                    this.activity.isLoadingMore = false;
                }
                // Everything up to the matching else is skipped when the data source is null or
                // its response fails. In that case only the list footer is removed.
                if (this.activity.categoryDataSource != null && this.activity.categoryDataSource.checkResponseAndShowMsg(this.activity.context)) {
                    // selectedCategory is never left null here. An empty CategoryInfo stands in
                    // when the response has no current category.
                    if (this.activity.categoryDataSource.getCurrentCategory() != null) {
                        this.activity.selectedCategory = this.activity.categoryDataSource.getCurrentCategory();
                    } else {
                        this.activity.selectedCategory = new CategoryInfo();
                    }
                    // Three-way choice. If the response carries child categories, both category
                    // lists are rebuilt from it. Otherwise, on first load, the categories are
                    // fetched by a separate filter request. In any other case the existing
                    // categoryList is kept and only redrawn.
                    if (this.activity.categoryDataSource.getCategories() != null && this.activity.categoryDataSource.getCategories().size() > 0) {
                        // Both lists are cleared before the refill so that repeated responses
                        // replace the entries instead of adding duplicates.
                        this.activity.categoryList.clear();
                        this.activity.categoryListSecond.clear();
                        if (this.activity.categoryDataSource.getCurrentCategory() != null) {
                            this.activity.currentCategory = this.activity.categoryDataSource.getCurrentCategory();
                        } else {
                            this.activity.currentCategory = new CategoryInfo();
                        }
                        // Copies every parent category into categoryListSecond in order.
                        // parentCategory becomes the last one, because nextIndex equals size only
                        // on the final pass. Example: parents [A, B, C] give categoryListSecond A,
                        // B, C and parentCategory C.
                        if (this.activity.categoryDataSource.getParentCategories() != null && this.activity.categoryDataSource.getParentCategories().size() > 0) {
                            int size = this.activity.categoryDataSource.getParentCategories().size();
                            int index = 0;
                            while (index < size) {
                                this.activity.categoryListSecond.add(this.activity.categoryDataSource.getParentCategories().get(index));
                                int nextIndex = index + 1;
                                if (nextIndex == size) {
                                    this.activity.parentCategory = this.activity.categoryDataSource.getParentCategories().get(index);
                                }
                                index = nextIndex;
                            }
                        } else {
                            // With no parent categories, parentCategory gets an empty placeholder,
                            // so this branch always leaves it non-null.
                            this.activity.parentCategory = new CategoryInfo();
                        }
                        for (int j = 0; j < this.activity.categoryDataSource.getCategories().size(); j++) {
                            this.activity.categoryList.add(this.activity.categoryDataSource.getCategories().get(j));
                        }
                        // Reorders categoryList before it is drawn into the breadcrumb rows. Both
                        // header expand toggles are then reset to the same label and the
                        // down-arrow drawable.
                        NewProductListActivity.moveSelectedCategoryToFront(this.activity);
                        this.activity.updateBreadCategories(this.activity.categoryList, 2);
                        this.activity.head1BreadExpand.setText("展开");
                        this.activity.head2BreadExpand.setText("展开");
                        this.activity.head1BreadExpand.setCompoundDrawables(null, null, this.activity.arrowDownDrawable, null);
                        this.activity.head2BreadExpand.setCompoundDrawables(null, null, this.activity.arrowDownDrawable, null);
                    } else if (this.activity.firstLoad) {
                        NewProductListActivity.moveSelectedCategoryToFront(this.activity);
                        // Without parent categories nothing is assigned in this branch, and the
                        // null fallbacks further down fill in parentCategory and currentCategory.
                        if (this.activity.categoryDataSource.getParentCategories() != null && this.activity.categoryDataSource.getParentCategories().size() > 0) {
                            int size2 = this.activity.categoryDataSource.getParentCategories().size();
                            // The last parent becomes the current category and the one before it
                            // becomes the parent. Example: [A, B, C] gives current C and parent B.
                            // A single entry [A] gives current A and an empty parent.
                            this.activity.currentCategory = this.activity.categoryDataSource.getParentCategories().get(size2 - 1);
                            if (size2 > 1) {
                                this.activity.parentCategory = this.activity.categoryDataSource.getParentCategories().get(size2 - 2);
                            } else {
                                this.activity.parentCategory = new CategoryInfo();
                            }
                            // The filter request is sent only for a current category with a
                            // non-empty key. Its completion goes through FilterRequestCallback and
                            // FilterRefreshRunnable to message 102, which fills categoryList and
                            // updates the breadcrumbs. This branch itself neither clears nor
                            // redraws them.
                            if (!TextUtils.isEmpty(this.activity.currentCategory.key)) {
                                this.activity.filterRequest = new SearchFilterRequest(this.activity);
                                this.activity.filterRequest.setShowLoading(false);
                                // extraId holds the passback value stored from the previous
                                // response near the end of this case.
                                this.activity.filterRequest.setPassback(this.activity.extraId);
                                this.activity.filterRequest.setCategoryId(this.activity.currentCategory.key);
                                this.activity.filterRequest.setAction("list_filter");
                                this.activity.filterRequest.setFinishEnable(true);
                                this.activity.filterRequest.asyncRequest(new FilterRequestCallback(this), false);
                            }
                        }
                    } else {
                        // Neither categories nor first load: the current categoryList is reordered
                        // and redrawn without being rebuilt.
                        NewProductListActivity.moveSelectedCategoryToFront(this.activity);
                        this.activity.updateBreadCategories(this.activity.categoryList, 2);
                        this.activity.head1BreadExpand.setText("展开");
                        this.activity.head2BreadExpand.setText("展开");
                        this.activity.head1BreadExpand.setCompoundDrawables(null, null, this.activity.arrowDownDrawable, null);
                        this.activity.head2BreadExpand.setCompoundDrawables(null, null, this.activity.arrowDownDrawable, null);
                    }
                    // Fallback for branches that did not set parentCategory. It starts from an
                    // empty placeholder and, if parent categories exist, appends them to
                    // categoryListSecond (without clearing it first) and takes the last one.
                    if (this.activity.parentCategory == null) {
                        this.activity.parentCategory = new CategoryInfo();
                        if (this.activity.categoryDataSource.getParentCategories() != null && this.activity.categoryDataSource.getParentCategories().size() > 0) {
                            int size3 = this.activity.categoryDataSource.getParentCategories().size();
                            int index = 0;
                            while (index < size3) {
                                this.activity.categoryListSecond.add(this.activity.categoryDataSource.getParentCategories().get(index));
                                int nextIndex = index + 1;
                                if (nextIndex == size3) {
                                    this.activity.parentCategory = this.activity.categoryDataSource.getParentCategories().get(index);
                                }
                                index = nextIndex;
                            }
                        }
                    }
                    // Same fallback for currentCategory: the response's current category if
                    // present, otherwise an empty placeholder.
                    if (this.activity.currentCategory == null) {
                        if (this.activity.categoryDataSource.getCurrentCategory() != null) {
                            this.activity.currentCategory = this.activity.categoryDataSource.getCurrentCategory();
                        } else {
                            this.activity.currentCategory = new CategoryInfo();
                        }
                    }
                    // On the first page the server decides between waterfall and list display
                    int tmpDisplayMode;
                    // Only page 1 reads the server's waterfall flag. A value of 1 selects
                    // WATERFALL_MODE and any other value selects LIST_MODE. Outside grid display
                    // the choice is applied at once.
                    if (this.activity.pageIndex == 1) {
                        if (this.activity.categoryDataSource.waterfall == 1) {
                            tmpDisplayMode = NewProductListActivity.DisplayMode.WATERFALL_MODE;
                        } else {
                            tmpDisplayMode = NewProductListActivity.DisplayMode.LIST_MODE;
                        }
                        if (!this.activity.isGridDisplay) {
                            this.activity.displayMode = tmpDisplayMode;
                        }
                    } else {
                        // On later pages tmpDisplayMode is 0, which makes the grid-mode comparison
                        // below fail.
                        tmpDisplayMode = 0;
                    }
                    // Page 1 adopts the server mode when nothing has been loaded yet, or when in
                    // grid display and the server mode differs from the current one. Example: grid
                    // display in LIST_MODE with waterfall = 1 gives WATERFALL_MODE, which differs,
                    // so it is applied. Outside grid display displayMode was already set above, so
                    // only !hasLoaded can make this true.
                    if (this.activity.pageIndex == 1 && (!this.activity.hasLoaded || (this.activity.isGridDisplay && tmpDisplayMode != 0 && tmpDisplayMode != this.activity.displayMode))) {
                        this.activity.displayMode = tmpDisplayMode;
                        // isGridDisplay is replaced by the server's isWindowShowcase value. The
                        // icon choice and every later grid check in this case use the new value.
                        this.activity.isGridDisplay = this.activity.categoryDataSource.isWindowShowcase;
                        // brandNames is taken here only for grid display in waterfall mode. The
                        // mapped-mode 2 branch below also refreshes it.
                        if (this.activity.isGridDisplay && this.activity.displayMode == NewProductListActivity.DisplayMode.WATERFALL_MODE) {
                            this.activity.brandNames = this.activity.categoryDataSource.getBrandNames();
                        }
                        // All three rank indicators get the same drawable, chosen by the new
                        // isGridDisplay.
                        if (!this.activity.isGridDisplay) {
                            NewProductListActivity.setImageResourceSafely(this.activity, this.activity.head1RankSpaceIndicator, R.drawable.search_indicator_datu_new);
                            NewProductListActivity.setImageResourceSafely(this.activity, this.activity.head2RankSpaceIndicator, R.drawable.search_indicator_datu_new);
                            NewProductListActivity.setImageResourceSafely(this.activity, this.activity.floatRankSpaceIndicator, R.drawable.search_indicator_datu_new);
                        } else {
                            NewProductListActivity.setImageResourceSafely(this.activity, this.activity.head1RankSpaceIndicator, R.drawable.search_indicator_list_new);
                            NewProductListActivity.setImageResourceSafely(this.activity, this.activity.head2RankSpaceIndicator, R.drawable.search_indicator_list_new);
                            NewProductListActivity.setImageResourceSafely(this.activity, this.activity.floatRankSpaceIndicator, R.drawable.search_indicator_list_new);
                        }
                    }
                    if (this.activity.pageIndex == 1) {
                        // Runs on page 1 even when the mode check above did not change anything,
                        // so the grid state is reapplied for every first page.
                        NewProductListActivity.switchGridMode(this.activity, this.activity.isGridDisplay);
                    }
                    // clearResultShown is called before trackNoResult whenever resultShown is set.
                    if (this.activity.resultShown) {
                        NewProductListActivity.clearResultShown(this.activity);
                        this.activity.trackNoResult();
                    }
                    if (this.activity.isGridDisplay) {
                        // Maps displayMode through ModeIndexMap, using displayMode - 1 as the
                        // index. Mapped value 1 works on productListView and 2 on
                        // staggeredGridView. The footer is added only when the view has none, so a
                        // repeated call does not stack footers.
                        switch (ModeIndexMap.indexMap[this.activity.displayMode - 1]) {
                            case 1:
                                if (this.activity.productListView.getFooterViewsCount() == 0) {
                                    this.activity.productListView.addFooterView(this.activity.footerView);
                                }
                                // For mapped value 1, the filter and bottom bars are shown only
                                // when brandNames has entries.
                                if (this.activity.brandNames == null || this.activity.brandNames.size() <= 0) {
                                    this.activity.filterLayout.setVisibility(View.GONE);
                                    this.activity.filterSecondLayout.setVisibility(View.GONE);
                                    this.activity.bottomBarFirst.setVisibility(View.GONE);
                                    this.activity.bottomBarSecond.setVisibility(View.GONE);
                                } else {
                                    this.activity.filterLayout.setVisibility(View.VISIBLE);
                                    this.activity.filterSecondLayout.setVisibility(View.VISIBLE);
                                    this.activity.bottomBarFirst.setVisibility(View.VISIBLE);
                                    this.activity.bottomBarSecond.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 2:
                                if (this.activity.staggeredGridView.getFooterViewsCount() == 0) {
                                    this.activity.staggeredGridView.addFooterView(this.activity.footerView);
                                }
                                // For mapped value 2, brandNames is refreshed from the response
                                // but all four bars are hidden anyway.
                                this.activity.brandNames = this.activity.categoryDataSource.getBrandNames();
                                this.activity.filterLayout.setVisibility(View.GONE);
                                this.activity.filterSecondLayout.setVisibility(View.GONE);
                                this.activity.bottomBarFirst.setVisibility(View.GONE);
                                this.activity.bottomBarSecond.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    } else if (this.activity.productListView.getFooterViewsCount() == 0) {
                        this.activity.productListView.addFooterView(this.activity.footerView);
                    }
                    // categoryId comes from the last direct category. Example: direct categories
                    // [X, Y] give Y.id.
                    if (this.activity.categoryDataSource.getDirectCategories() != null && this.activity.categoryDataSource.getDirectCategories().size() > 0) {
                        this.activity.categoryId = this.activity.categoryDataSource.getDirectCategories().get(this.activity.categoryDataSource.getDirectCategories().size() - 1).id;
                    }
                    // categoryName is left unchanged when the response has no current category.
                    if (this.activity.categoryDataSource.getCurrentCategory() != null) {
                        this.activity.categoryName = this.activity.categoryDataSource.getCurrentCategory().name;
                    }
                    NewProductListActivity.updateSearchHint(this.activity);
                    // isRecommendVisible is true exactly when promo is non-null. The checks below
                    // rely on this before they read promo.promo_word.
                    if (this.activity.categoryDataSource.promo != null) {
                        this.activity.isRecommendVisible = true;
                    } else {
                        this.activity.isRecommendVisible = false;
                    }
                    // A total of zero takes the no-result path. Each branch marks the empty state,
                    // hides the shortcut views and makes the sort and filter buttons unclickable.
                    // The branches differ in which promo listener they attach and whether they
                    // store promoWord.
                    if (this.activity.categoryDataSource.getTotalCount() == 0) {
                        // The first branch runs when the search type is not "all_search" or when
                        // more than four filters are selected.
                        if (!"all_search".equals(this.activity.searchType) || this.activity.selectFilter.getFilter().size() > 4) {
                            this.activity.emptyLayout.setVisibility(View.VISIBLE);
                            this.activity.productRecycler.setVisibility(View.VISIBLE);
                            this.activity.isNoResult = true;
                            this.activity.goFootprintText.setVisibility(View.GONE);
                            this.activity.goTopText.setVisibility(View.GONE);
                            this.activity.smallCartView.setVisibility(View.GONE);
                            this.activity.noResults = true;
                            this.activity.setFooterVisible(true);
                            this.activity.floatRankLayout.setVisibility(View.VISIBLE);
                            // Quick filters are shown with null, and the nine sort and filter
                            // buttons below stop reacting to taps while the list is empty.
                            NewProductListActivity.showQuickFilters(this.activity, null);
                            this.activity.allTagButton.setClickable(false);
                            this.activity.floatRankSales.setClickable(false);
                            this.activity.floatRankReview.setClickable(false);
                            this.activity.floatRankPriceUp.setClickable(false);
                            this.activity.floatRankPriceDown.setClickable(false);
                            this.activity.floatCategoryButton.setClickable(false);
                            this.activity.floatRankTime.setClickable(false);
                            this.activity.dateTabButton.setClickable(false);
                            this.activity.floatRankScore.setClickable(false);
                            // Because of the short circuit, promo.promo_word is read only when
                            // isRecommendVisible is true, which guarantees promo is non-null.
                            if (!this.activity.isRecommendVisible || TextUtils.isEmpty(this.activity.categoryDataSource.promo.promo_word)) {
                                this.activity.nullFestivalLayout.setVisibility(View.GONE);
                                this.activity.festivalTextLayout.setVisibility(View.GONE);
                                this.activity.goToFestivalText.setVisibility(View.GONE);
                            } else {
                                this.activity.nullFestivalLayout.setVisibility(View.VISIBLE);
                                this.activity.festivalTextLayout.setVisibility(View.VISIBLE);
                                this.activity.goToFestivalText.setVisibility(View.VISIBLE);
                                this.activity.goToFestivalText.setText(this.activity.categoryDataSource.promo.promo_word);
                                // This branch attaches PromoLinkClickListenerAlt without writing
                                // promoWord, so that listener's trace label uses whatever
                                // promoWord already holds.
                                this.activity.nullFestivalLayout.setOnClickListener(new PromoLinkClickListenerAlt(this));
                            }
                            // With no results the loading footer is removed. In mapped mode 2 it
                            // stays while hasStickyHeader is true.
                            if (this.activity.isGridDisplay) {
                                switch (ModeIndexMap.indexMap[this.activity.displayMode - 1]) {
                                    case 1:
                                        this.activity.productListView.removeFooterView(this.activity.footerView);
                                        break;
                                    case 2:
                                        if (!this.activity.hasStickyHeader) {
                                            this.activity.staggeredGridView.removeFooterView(this.activity.footerView);
                                            break;
                                        }
                                        break;
                                }
                            } else {
                                this.activity.productListView.removeFooterView(this.activity.footerView);
                            }
                        } else {
                            this.activity.emptyLayout.setVisibility(View.VISIBLE);
                            this.activity.productRecycler.setVisibility(View.VISIBLE);
                            this.activity.isNoResult = true;
                            this.activity.goFootprintText.setVisibility(View.GONE);
                            this.activity.goTopText.setVisibility(View.GONE);
                            this.activity.smallCartView.setVisibility(View.GONE);
                            this.activity.noResults = true;
                            if (!this.activity.isRecommendVisible || TextUtils.isEmpty(this.activity.categoryDataSource.promo.promo_word)) {
                                this.activity.nullFestivalLayout.setVisibility(View.GONE);
                                this.activity.festivalTextLayout.setVisibility(View.GONE);
                                this.activity.goToFestivalText.setVisibility(View.GONE);
                            } else {
                                this.activity.festivalTextLayout.setVisibility(View.VISIBLE);
                                this.activity.nullFestivalLayout.setVisibility(View.VISIBLE);
                                this.activity.goToFestivalText.setVisibility(View.VISIBLE);
                                this.activity.goToFestivalText.setText(this.activity.categoryDataSource.promo.promo_word);
                                // Only this branch stores promoWord before attaching
                                // PromoLinkClickListener, which builds its trace label from it.
                                this.activity.promoWord = this.activity.categoryDataSource.promo.promo_word;
                                this.activity.nullFestivalLayout.setOnClickListener(new PromoLinkClickListener(this));
                            }
                            this.activity.setFooterVisible(true);
                            this.activity.floatRankLayout.setVisibility(View.VISIBLE);
                            NewProductListActivity.showQuickFilters(this.activity, null);
                            this.activity.allTagButton.setClickable(false);
                            this.activity.floatRankSales.setClickable(false);
                            this.activity.floatRankReview.setClickable(false);
                            this.activity.floatRankPriceUp.setClickable(false);
                            this.activity.floatRankPriceDown.setClickable(false);
                            this.activity.floatCategoryButton.setClickable(false);
                            this.activity.floatRankTime.setClickable(false);
                            this.activity.dateTabButton.setClickable(false);
                            this.activity.floatRankScore.setClickable(false);
                            if (this.activity.isGridDisplay) {
                                switch (ModeIndexMap.indexMap[this.activity.displayMode - 1]) {
                                    case 1:
                                        this.activity.productListView.removeFooterView(this.activity.footerView);
                                        break;
                                    case 2:
                                        if (!this.activity.hasStickyHeader) {
                                            this.activity.staggeredGridView.removeFooterView(this.activity.footerView);
                                            break;
                                        }
                                        break;
                                }
                            } else {
                                this.activity.productListView.removeFooterView(this.activity.footerView);
                            }
                        }
                        // The list is forcibly refreshed after either no-result branch.
                        NewProductListActivity.refreshListForced(this.activity);
                    } else {
                        // Results present: quick filters and header data come from the response,
                        // the empty state is cleared, and the cart shortcut follows
                        // addCartEnabled.
                        NewProductListActivity.showQuickFilters(this.activity, this.activity.categoryDataSource.getScreenObjects());
                        NewProductListActivity.bindHeaderData(this.activity);
                        this.activity.emptyLayout.setVisibility(View.GONE);
                        this.activity.productRecycler.setVisibility(View.GONE);
                        this.activity.isNoResult = false;
                        this.activity.goFootprintText.setVisibility(View.VISIBLE);
                        this.activity.smallCartView.setVisibility(this.activity.categoryDataSource.addCartEnabled ? View.VISIBLE : View.GONE);
                        this.activity.noResults = false;
                        // On page 1 the loaded products, list products and display items are
                        // cleared first, so a new first page replaces the old list instead of
                        // extending it.
                        if (this.activity.pageIndex == 1) {
                            this.activity.loadedProducts.clear();
                            this.activity.listProducts.clear();
                            this.activity.categoryProvider.getDisplayItems().clear();
                        }
                        NewProductListActivity.syncAdapterParams(this.activity);
                        // pageNumber and listItemCount grow by the number of products in this
                        // page, not by one. adapterItemCount is the list size after appending.
                        // Example: 20 items already shown and 10 pending gives listProducts size
                        // 30, pageNumber and listItemCount each +10, and adapterItemCount 30.
                        this.activity.pageNumber += this.activity.pendingProducts.size();
                        this.activity.loadedProducts.addAll(this.activity.pendingProducts);
                        this.activity.listProducts.addAll(this.activity.pendingProducts);
                        this.activity.listItemCount += this.activity.pendingProducts.size();
                        this.activity.adapterItemCount = this.activity.listProducts.size();
                        this.activity.categoryProvider.arrangeProducts(this.activity.pendingProducts);
                        // Cleared after the copy, so the next message 100 or 98 starts from an
                        // empty buffer.
                        this.activity.pendingProducts.clear();
                        // Last page without further results: append an item of model type 7
                        if (this.activity.categoryDataSource.lessResultEnabled == 0 && this.activity.categoryDataSource.noResultEnabled == 0 && this.activity.pageIndex == this.activity.lessResultCount) {
                            // The extra type-7 item is added to both listProducts and the
                            // provider's display items, which keeps the two lists aligned.
                            BaseProductInfo info = new BaseProductInfo();
                            info.model_type = 7;
                            this.activity.listProducts.add(info);
                            CategorySearchResultModel resultModel = new CategorySearchResultModel();
                            resultModel.model_type = 7;
                            this.activity.categoryProvider.getDisplayItems().add(resultModel);
                        }
                        // hasStickyHeader tracks whether noMoreDataView is attached to the
                        // waterfall grid. Before the last page, it is detached and the flag
                        // cleared. On the last page in grid waterfall mode, the loading footer is
                        // swapped for noMoreDataView and the flag set.
                        if (this.activity.pageIndex != this.activity.lessResultCount) {
                            if (this.activity.isGridDisplay && this.activity.displayMode == NewProductListActivity.DisplayMode.WATERFALL_MODE && !this.activity.isNoResult && this.activity.staggeredGridView.getFooterViewsCount() > 0 && this.activity.hasStickyHeader) {
                                this.activity.staggeredGridView.removeFooterView(this.activity.noMoreDataView);
                                this.activity.hasStickyHeader = false;
                            }
                        } else if (this.activity.isGridDisplay && this.activity.displayMode == NewProductListActivity.DisplayMode.WATERFALL_MODE && !this.activity.isNoResult) {
                            // The loading footer is removed only while noMoreDataView is not yet
                            // attached, so a second last-page pass removes nothing.
                            if (this.activity.staggeredGridView.getFooterViewsCount() > 0 && !this.activity.hasStickyHeader) {
                                this.activity.staggeredGridView.removeFooterView(this.activity.footerView);
                            }
                            // On that second pass noMoreDataView is added again.
                            this.activity.staggeredGridView.addFooterView(this.activity.noMoreDataView);
                            this.activity.hasStickyHeader = true;
                        }
                        if (this.activity.isGridDisplay) {
                            // After products are shown, the loading footer is removed when
                            // present. Mapped mode 2 skips the removal while noMoreDataView is
                            // attached.
                            switch (ModeIndexMap.indexMap[this.activity.displayMode - 1]) {
                                case 1:
                                    if (this.activity.productListView.getFooterViewsCount() > 0) {
                                        this.activity.productListView.removeFooterView(this.activity.footerView);
                                        break;
                                    }
                                    break;
                                case 2:
                                    if (this.activity.staggeredGridView.getFooterViewsCount() > 0 && !this.activity.hasStickyHeader) {
                                        this.activity.staggeredGridView.removeFooterView(this.activity.footerView);
                                        break;
                                    }
                                    break;
                            }
                        } else {
                            // Outside grid display, an empty loadedProducts after the merge shows
                            // the server error layout.
                            if (this.activity.loadedProducts == null || this.activity.loadedProducts.size() == 0) {
                                this.activity.visibleErrorLayout(R.string.server_unable02, R.drawable.loading_error02);
                            }
                            if (this.activity.productListView.getFooterViewsCount() > 0) {
                                this.activity.productListView.removeFooterView(this.activity.footerView);
                            }
                        }
                        // Each adapter that exists is notified, so whichever view is active
                        // redraws.
                        if (this.activity.listAdapter != null) {
                            this.activity.listAdapter.notifyDataSetChanged();
                        }
                        if (this.activity.categoryAdapter != null) {
                            this.activity.categoryAdapter.notifyDataSetChanged();
                        }
                        if (this.activity.gridAdapter != null) {
                            this.activity.gridAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (this.activity.productListView.getFooterViewsCount() > 0) {
                    this.activity.productListView.removeFooterView(this.activity.footerView);
                }
                // INVISIBLE rather than GONE, so the bottom bar keeps its layout space while
                // hidden.
                if (this.activity.loadedProducts.isEmpty()) {
                    this.activity.bottomLayoutTop.setVisibility(View.INVISIBLE);
                } else {
                    this.activity.bottomLayoutTop.setVisibility(View.VISIBLE);
                }
                // Sort buttons and promo views are reset only on the first page of a result set.
                if (this.activity.pageIndex == 1) {
                    this.activity.resetSortButtons();
                    this.activity.updatePromoViews();
                }
                NewProductListActivity newProductListActivity = this.activity;
                // pageIndex advances after every message 98, including failed responses, and every
                // pageIndex check above has already run with the old value.
                newProductListActivity.pageIndex++;
                NewProductListActivity.postListTask(this.activity);
                NewProductListActivity.toggleFloatingBar(this.activity);
                // passback and isPub are saved for the next request. extraId is what the
                // first-load filter request above sends.
                this.activity.extraId = this.activity.categoryDataSource.passback;
                this.activity.extraKey = this.activity.categoryDataSource.isPub;
                // hasChanges picks the screen objects from the response. Otherwise a new list
                // copied from the current screenObjects is shown.
                NewProductListActivity.showScreenFilters(this.activity, this.activity.hasChanges() ? this.activity.categoryDataSource.getScreenObjects() : new ArrayList<>(this.activity.screenObjects));
                NewProductListActivity.showShopBanners(this.activity, this.activity.categoryDataSource.shopBanners);
                NewProductListActivity.showImgFilters(this.activity, this.activity.categoryDataSource.promotionTags);
                // loadProducts runs for every message 98 with the response's couponInfo and false.
                this.activity.categoryProvider.loadProducts(this.activity.categoryDataSource.couponInfo, false);
                this.activity.showSearchLessTip(this.activity.categoryDataSource.correctionPrompt);
                break;
            case 100:
                // Message 100 only hands products to appendProducts when the response is valid. No
                // view is touched, so the merge into the lists waits for the next message 98.
                if (this.activity.categoryDataSource != null && this.activity.categoryDataSource.checkResponseAndShowMsg(this.activity.context) && this.activity.categoryDataSource.getProducts() != null) {
                    this.activity.appendProducts(this.activity.categoryDataSource.getProducts(), this.activity.pendingProducts);
                }
                break;
            case 102:
                // Message 102 uses the filterRequest started from the first-load branch of message
                // 98. categoryList is replaced only when that request returned categories.
                if (this.activity.filterRequest != null && this.activity.filterRequest.checkResponseAndShowMsg(this.activity.context)) {
                    if (this.activity.filterRequest.categories != null && this.activity.filterRequest.categories.size() > 0) {
                        this.activity.categoryList.clear();
                        for (int j = 0; j < this.activity.filterRequest.categories.size(); j++) {
                            this.activity.categoryList.add(this.activity.filterRequest.categories.get(j));
                        }
                    }
                    // Even when no categories came back, the existing list is reordered and the
                    // breadcrumbs and expand toggles are reset.
                    NewProductListActivity.moveSelectedCategoryToFront(this.activity);
                    this.activity.updateBreadCategories(this.activity.categoryList, 2);
                    this.activity.head1BreadExpand.setText("展开");
                    this.activity.head2BreadExpand.setText("展开");
                    this.activity.head1BreadExpand.setCompoundDrawables(null, null, this.activity.arrowDownDrawable, null);
                    this.activity.head2BreadExpand.setCompoundDrawables(null, null, this.activity.arrowDownDrawable, null);
                }
                break;
            case 110:
                // categoryDataSource is read without a null check here. The boolean passed with
                // noResultRequest says whether the total is non-zero.
                if (this.activity.categoryDataSource.getTotalCount() != 0) {
                    // Passes true to showYouLikeResult when the total is non-zero and false
                    // otherwise.
                    NewProductListActivity.showYouLikeResult(this.activity, this.activity.noResultRequest, true);
                    // Only while isFirstLoad2 is set are the recommended products and models
                    // appended. Each collection is null-checked first, and a null one skips only
                    // its own append.
                    if (this.activity.isFirstLoad2) {
                        if (!(this.activity.listProducts == null || this.activity.youLikeProducts == null)) {
                            this.activity.listProducts.addAll(this.activity.youLikeProducts);
                        }
                        if (!(this.activity.categoryProvider == null || this.activity.categoryProvider.getDisplayItems() == null || this.activity.searchResultModels == null)) {
                            this.activity.categoryProvider.getDisplayItems().addAll(this.activity.searchResultModels);
                        }
                    }
                    if (this.activity.listAdapter != null) {
                        this.activity.listAdapter.notifyDataSetChanged();
                    }
                    if (this.activity.categoryAdapter != null) {
                        this.activity.categoryAdapter.notifyDataSetChanged();
                    }
                    if (this.activity.gridAdapter != null) {
                        this.activity.gridAdapter.notifyDataSetChanged();
                    }
                } else {
                    NewProductListActivity.showYouLikeResult(this.activity, this.activity.noResultRequest, false);
                }
                break;
            case 109:
                // Message 109 handles the shop list. It starts with the same load-more reset as
                // message 98.
                if (!this.activity.isFirstLoad) {
                    this.activity.loadMoreButton.setText(this.activity.actionText);
                    this.activity.loadMoreView.setVisibility(View.GONE);
                    this.activity.isLoadingMore = false;
                }
                // When the first-page request is missing or failed, only the shop list footer is
                // removed. The paging counters below still advance.
                if (this.activity.firstPageRequest == null || !this.activity.firstPageRequest.checkResponseAndShowMsg(this.activity.context)) {
                    if (this.activity.shopListView.getFooterViewsCount() > 0) {
                        this.activity.shopListView.removeFooterView(this.activity.footerView);
                    }
                } else {
                    // shopInfoVisible comes from this response and later decides footer
                    // visibility.
                    this.activity.shopInfoVisible = this.activity.firstPageRequest.supportShopTmp;
                    // listPageIndex is the shop list's own page counter, separate from pageIndex.
                    // The shop adapter is created on its first page.
                    if (this.activity.listPageIndex == 1) {
                        this.activity.initShopAdapter();
                    }
                    NewProductListActivity.updateSearchHint(this.activity);
                    this.activity.productRecycler.setVisibility(View.GONE);
                    // A total of zero shows the empty and error layouts, hides the shortcuts, sets
                    // noResults and turns the footer on.
                    if (this.activity.firstPageRequest.getTotalCount() == 0) {
                        if (!"all_search".equals(this.activity.searchType) || this.activity.selectFilter.getFilter().size() > 4) {
                            this.activity.emptyLayout.setVisibility(View.VISIBLE);
                            this.activity.errorLayout.setVisibility(View.VISIBLE);
                            this.activity.goFootprintText.setVisibility(View.GONE);
                            this.activity.goTopText.setVisibility(View.GONE);
                            this.activity.smallCartView.setVisibility(View.GONE);
                            this.activity.noResults = true;
                            this.activity.setFooterVisible(true);
                        } else {
                            this.activity.emptyLayout.setVisibility(View.VISIBLE);
                            this.activity.errorLayout.setVisibility(View.VISIBLE);
                            this.activity.goFootprintText.setVisibility(View.GONE);
                            this.activity.goTopText.setVisibility(View.GONE);
                            this.activity.smallCartView.setVisibility(View.GONE);
                            this.activity.noResults = true;
                            this.activity.setFooterVisible(true);
                        }
                    } else {
                        this.activity.emptyLayout.setVisibility(View.GONE);
                        this.activity.errorLayout.setVisibility(View.GONE);
                        this.activity.goFootprintText.setVisibility(View.VISIBLE);
                        this.activity.smallCartView.setVisibility(this.activity.firstPageRequest.addCartEnabled ? View.VISIBLE : View.GONE);
                        this.activity.noResults = false;
                        // The first page clears shopInfoList before appending. pageOffset grows by
                        // the number of shops returned. Example: two pages of 20 give pageOffset
                        // 40.
                        if (this.activity.listPageIndex == 1) {
                            this.activity.shopInfoList.clear();
                        }
                        this.activity.shopInfoList.addAll(this.activity.firstPageRequest.shopInfos);
                        this.activity.pageOffset += this.activity.firstPageRequest.shopInfos.size();
                        if (this.activity.shopListView.getFooterViewsCount() > 0) {
                            this.activity.shopListView.removeFooterView(this.activity.footerView);
                        }
                        // The footer is removed from the list view but the activity-level footer
                        // visibility follows shopInfoVisible.
                        this.activity.setFooterVisible(this.activity.shopInfoVisible);
                        this.activity.shopListView.setVisibility(View.VISIBLE);
                        if (this.activity.searchRequestAdapter != null) {
                            this.activity.searchRequestAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Same INVISIBLE rule as the product list, based on shopInfoList.
                if (this.activity.shopInfoList.isEmpty()) {
                    this.activity.bottomLayoutTop.setVisibility(View.INVISIBLE);
                } else {
                    this.activity.bottomLayoutTop.setVisibility(View.VISIBLE);
                }
                if (this.activity.listPageIndex == 1) {
                    this.activity.resetSortButtons();
                    // The first shop page scrolls the list back to the top.
                    this.activity.shopListView.setSelectionFromTop(0, 0);
                }
                NewProductListActivity newProductListActivity2 = this.activity;
                // listPageIndex increments after every message 109, whether or not the response
                // succeeded.
                newProductListActivity2.listPageIndex++;
                NewProductListActivity.postListTask(this.activity);
                NewProductListActivity.toggleFloatingBar(this.activity);
                break;
        }
        // Unless a patch handled the message, the base Handler is called after every case,
        // including unknown codes.
        super.handleMessage(msg);
    }
}
