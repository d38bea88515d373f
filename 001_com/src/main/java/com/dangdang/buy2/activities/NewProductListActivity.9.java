package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import com.dangdang.adapter.ProductAdapter2;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.buy2.productlist.filter.FilterUtils;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.widget.CenterDrawableRadioButton;
import com.dangdang.buy2.widget.QuickSortPopupWindow;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.waterfall.StaggeredGridView;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.SelectFilter;
import com.dangdang.request.ProductListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.util.List;

/**
 * Product list screen for search and category results. It keeps three sets of rank buttons in
 * step, pages through results with ProductListRequest2, and reloads from page 1 when the filter,
 * sort or category changes.
 */
@NBSInstrumented
public class NewProductListActivity extends NormalActivity implements GestureDetector.OnGestureListener, View.OnClickListener, ColorSizeCallback, RefreshCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int baseValue;
    List<BaseProductInfo> loadedProducts;
    boolean isCategoryMode;
    boolean isGridDisplay;
    boolean isSearchMode;
    int displayMode;
    public boolean changed;
    Context context;
    String searchType;
    String sortType;
    String pendingSortType;
    String categoryId;
    String keyword;
    String abTestFlag;
    String abVersionFull;
    String categoryName;
    private String referPage;
    String actionText;
    String productIdToAdd;
    int pageIndex, listPageIndex;
    boolean isFirstLoad, hasMorePages, footerAdded, hasStickyHeader, hasFilterState;
    boolean isNoResult;
    private boolean needAdv;
    boolean hasAdvertising;
    private boolean hasCategoryId;
    private boolean needsRefresh;
    private boolean finishOnLoad;
    int listItemCount, adapterItemCount;
    int resultCount;
    ListView productListView;
    com.dangdang.utils.ProductActionHelper productActions;
    com.dangdang.utils.ProductActionHelper.ActionListener productActionListener;
    private RelativeLayout popupContainer;
    private AlphaAnimation alphaInAnimation;
    com.dangdang.adapter.ProductLinearAdapter categoryAdapter;
    com.dangdang.adapter.ProductListAdapter listAdapter;
    ProductAdapter2 gridAdapter;
    ProductListRequest2 firstPageRequest;
    ProductListRequest2 categoryDataSource;
    View footerView;
    Button loadMoreButton;
    View loadMoreView;
    StaggeredGridView staggeredGridView;
    ListView shopListView;
    RadioButton head1RankSales, head1RankScore, head1RankTime, head1RankReview;
    RadioButton head1RankPriceUp, head1RankPriceDown;
    RadioButton head2RankSales, head2RankScore, head2RankTime, head2RankReview;
    RadioButton head2RankPriceUp, head2RankPriceDown;
    RadioButton floatRankSales, floatRankScore, floatRankTime, floatRankReview;
    RadioButton floatRankPriceUp, floatRankPriceDown, dateRadioOne, dateRadioTwo, dateTabButton;
    LinearLayout floatRankLayout, filterLayout, filterSecondLayout;
    View bottomBarFirst, bottomBarSecond;
    CenterDrawableRadioButton allSortButton, allPriceButton, allTagButton;
    RadioGroup sortGroup;
    View goTopView;
    SelectFilter selectFilter;
    List<String> brandNames;
    BaseProductInfo.RecommendWord recommendWord;
    String filterFrom;
    QuickSortPopupWindow quickSortPopup;
    PopupWindow filterPopup;
    private FrameLayout emptyContainer;
    private FrameLayout contentContainer;
    private RadioGroup head3RankGroup;
    com.dangdang.business.share.SharePopupWindow shareDialog;
    com.dangdang.buy2.productlist.category.ProductListPresenter categoryProvider;
    CategoryFloatItem categoryFloatItem;
    SmallCartView.CartListener cartListener;

    String extraId;
    String extraKey;
    private AbsListView.OnScrollListener scrollListener;

    final void refreshListSelection() {
        // Every method starts with this Robust hook. When a patch supports this method index, the
        // patched code has already run and the body here is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        com.dangdang.core.utils.ViewUtils.show(productListView);
    }

    /**
     * 重置列表
     */
    final void resetProductList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The grid adapter is detached from the view before it is dropped. gridAdapter is null
        // after this, so later uses must build a new one.
        isNoResult = false;
        staggeredGridView.setVisibility(View.GONE);
        staggeredGridView.setAdapter(null);
        gridAdapter = null;
        // The filter rows and both bottom bars are shown only when brandNames has at least one
        // entry; null or empty hides all four.
        if (brandNames != null && brandNames.size() > 0) {
            filterLayout.setVisibility(View.VISIBLE);
            filterSecondLayout.setVisibility(View.VISIBLE);
            bottomBarFirst.setVisibility(View.VISIBLE);
            bottomBarSecond.setVisibility(View.VISIBLE);
        } else {
            filterLayout.setVisibility(View.GONE);
            filterSecondLayout.setVisibility(View.GONE);
            bottomBarFirst.setVisibility(View.GONE);
            bottomBarSecond.setVisibility(View.GONE);
        }
    }

    private void initViews2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitleInfo("");
        // hide the footer view.
        this.loadMoreView = this.footerView.findViewById(R.id.list_progress_more);
        this.loadMoreView.setVisibility(View.GONE);
        this.loadMoreButton.setText(actionText);
        // listener for loading more.
        this.productListView.setOnScrollListener(scrollListener);
        this.staggeredGridView.setOnScrollListener(scrollListener);
        this.shopListView.setOnScrollListener(scrollListener);
        // Paging state is reset before the first load. Category mode loads through reloadList;
        // other modes load by categoryId.
        resetFilterState();
        listener = new BackClickListener(this);
        if (isCategoryMode) {
            reloadList();
        } else {
            loadByCid(categoryId);
        }
    }

    private void checkSortRadios(String sortType) {
        if (PatchProxy.proxy(new Object[]{sortType}, this, changeQuickRedirect, false, 4145, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // sortType must be non-null. Each sort value checks the matching button in all three rank
        // bars, so they stay in step, and the default also resets the three tab labels. An unknown
        // value changes nothing.
        if (sortType.equals("default_0")) {
            allSortButton.setChecked(true);
            allPriceButton.setChecked(true);
            allTagButton.setChecked(true);
            allSortButton.setText(getResources().getString(R.string.productlist_rank_default));
            allPriceButton.setText(getResources().getString(R.string.productlist_rank_default));
            allTagButton.setText(getResources().getString(R.string.productlist_rank_default));
        } else if (sortType.equals("sales_1")) {
            head1RankSales.setChecked(true);
            head2RankSales.setChecked(true);
            floatRankSales.setChecked(true);
        } else if (sortType.equals("score_1")) {
            head1RankScore.setChecked(true);
            head2RankScore.setChecked(true);
            floatRankScore.setChecked(true);
        } else if (sortType.equals("price_0")) {
            head1RankPriceUp.setChecked(true);
            head2RankPriceUp.setChecked(true);
            floatRankPriceUp.setChecked(true);
        } else if (sortType.equals("price_1")) {
            head1RankPriceDown.setChecked(true);
            head2RankPriceDown.setChecked(true);
            floatRankPriceDown.setChecked(true);
        } else if (sortType.equals("time_1")) {
            head1RankTime.setChecked(true);
            head2RankTime.setChecked(true);
            floatRankTime.setChecked(true);
        } else if (sortType.equals("publishdate_0")) {
            dateRadioOne.setChecked(true);
            dateRadioTwo.setChecked(true);
            dateTabButton.setChecked(true);
        } else if (sortType.equals("review_1")) {
            head1RankReview.setChecked(true);
            head2RankReview.setChecked(true);
            floatRankReview.setChecked(true);
        }
    }

    /**
     * 重置分页状态和价格排序按钮样式
     */
    final void resetFilterState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4146, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets paging for a new query. Category mode tracks listPageIndex and other modes track
        // pageIndex; both restart at 1.
        isFirstLoad = true;
        footerAdded = false;
        hasMorePages = true;
        hasAdvertising = false;
        listItemCount = adapterItemCount = 0;
        if (isCategoryMode) {
            listPageIndex = 1;
        } else {
            pageIndex = 1;
            // Unless the current sort is by price, all six price buttons get the normal arrow and
            // grey text. sortType must be non-null here.
            if (!(sortType.equals("price_0") || sortType.equals("price_1"))) {
                head1RankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_normal, 0);
                head1RankPriceUp.setTextColor(Color.parseColor("#3c3c3c"));
                head2RankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_normal, 0);
                head2RankPriceUp.setTextColor(Color.parseColor("#3c3c3c"));
                head1RankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_normal, 0);
                head1RankPriceDown.setTextColor(Color.parseColor("#3c3c3c"));
                head2RankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_normal, 0);
                head2RankPriceDown.setTextColor(Color.parseColor("#3c3c3c"));
                floatRankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_normal, 0);
                floatRankPriceUp.setTextColor(Color.parseColor("#3c3c3c"));
                floatRankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_normal, 0);
                floatRankPriceDown.setTextColor(Color.parseColor("#3c3c3c"));
            }
        }
    }

    private void requestFirstPage(String sType, int pageSize, String cid, String sort, String keyword, String attr_main_id, int hasAD) {
        if (PatchProxy.proxy(new Object[]{sType, Integer.valueOf(pageSize), cid, sort, keyword, attr_main_id, Integer.valueOf(hasAD)}, this, changeQuickRedirect, false, 4148, new Class[]{String.class, Integer.TYPE, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The current filter map is read at the moment the request is built.
        firstPageRequest = new ProductListRequest2(this, sType, pageSize, cid, sort, selectFilter.getFilter(), keyword, attr_main_id);
        updateCurrentId(keyword, cid);
        updateChangeFlags();
        // Toast and loading UI are turned off, hasAD is passed as loadAd, and shop results are
        // requested.
        firstPageRequest.setShowToast(false);
        firstPageRequest.setShowLoading(false);
        firstPageRequest.loadAd = hasAD;
        firstPageRequest.showShop = true;
        firstPageRequest.referPage = referPage;
        firstPageRequest.asyncRequest(new DelayedPostCallback(this), false);
    }

    private void requestProductPage(String source, int pageSize, String cid, String tags, String keyword, String pub, int mAllCount) {
        if (PatchProxy.proxy(new Object[]{source, Integer.valueOf(pageSize), cid, tags, keyword, pub, Integer.valueOf(mAllCount)}, this, changeQuickRedirect, false, 4149, new Class[]{String.class, Integer.TYPE, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        categoryDataSource = new ProductListRequest2(this, source, pageSize, cid, tags, selectFilter.getFilter(), keyword, pub);
        // finishOnLoad is one-shot. Only the next page request gets setFinishEnable(true), and the
        // flag is cleared right away.
        if (finishOnLoad) {
            categoryDataSource.setFinishEnable(true);
            finishOnLoad = false;
        }
        updateCurrentId(keyword, cid);
        updateChangeFlags();

        categoryDataSource.setShowToast(false);
        categoryDataSource.setShowLoading(false);
        categoryDataSource.loadAd = mAllCount;
        categoryDataSource.referPage = referPage;
        categoryDataSource.isPub = extraKey;
        if (!TextUtils.isEmpty(keyword)) {

            categoryDataSource.addSource(ProductListRequest2.keywordType);
            categoryDataSource.hasUsedRecommend = "0";
        }
        if (selectFilter.getFilter() != null) {
            if (hasBrandFilter()) {
                categoryDataSource.addSource(ProductListRequest2.filterType);
                categoryDataSource.hasUsedRecommend = "0";
            } else {
                // Patchable check. If a patch claims index 4182, its Boolean result is used;
                // otherwise isAttrSelected() decides whether selected attributes count as a filter
                // source.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4182, new Class[0], Boolean.TYPE);
                if (result.isSupported ? ((Boolean) result.result).booleanValue() : selectFilter.isAttrSelected()) {
                    categoryDataSource.addSource(ProductListRequest2.filterType);
                    categoryDataSource.hasUsedRecommend = "0";
                }
            }
        }

        if (!TextUtils.isEmpty(cid)) {
            categoryDataSource.addSource(ProductListRequest2.categoryType);
            categoryDataSource.hasUsedRecommend = "0";
        }

        if (!TextUtils.isEmpty(filterFrom) && TextUtils.equals(filterFrom, ProductListRequest2.recommendType)) {
            categoryDataSource.addSource(ProductListRequest2.recommendType);
        }

        // This assignment always decides hasUsedRecommend: "1" when a recommend word is held, else
        // "0". It overrides the "0" values set by the keyword, filter and category branches above.
        if (recommendWord != null) {
            categoryDataSource.hasUsedRecommend = "1";
        } else {
            categoryDataSource.hasUsedRecommend = "0";
        }

        if (!TextUtils.isEmpty(extraId)) {
            categoryDataSource.passback = extraId;
        }

        // Patchable block. The resultSetAllCount setup below runs only when no patch claims index
        // 4150.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4150, new Class[0], Void.TYPE).isSupported) {
            if (isGridDisplay) {
                // displayMode must be at least 1, because it is looked up as
                // DisplayModeSwitchMap.MODES[displayMode - 1]; a value of 0 would index -1 and
                // throw.
                switch (DisplayModeSwitchMap.MODES[displayMode - 1]) {
                    // Case 1 passes listItemCount once categoryAdapter exists. Case 2 passes the
                    // grid adapter's count unless a sticky header is shown. List display passes
                    // adapterItemCount.
                    case 1:
                        if (categoryAdapter != null) {
                            categoryDataSource.resultSetAllCount = listItemCount;
                        }
                        break;
                    case 2:
                        if (hasStickyHeader) {
                            break;
                        }
                        if (gridAdapter != null) {
                            categoryDataSource.resultSetAllCount = gridAdapter.getCount();
                        }
                        break;
                }
            } else if (listAdapter != null) {
                categoryDataSource.resultSetAllCount = adapterItemCount;
            }
        }

        categoryDataSource.asyncRequest(new ListLoadCallback(this), false);
    }

    private void updateCurrentId(String keyword, String cid) {
        if (PatchProxy.proxy(new Object[]{keyword, cid}, this, changeQuickRedirect, false, 4151, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Worked values: keyword "phone" with an empty cid gives "type=old#keyword=phone". Cid
        // "123" alone gives "type=old#cid=123". Both give "type=old#keyword=phone#cid=123".
        // Neither gives "type=old#".
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(cid)) {
            String key = !TextUtils.isEmpty(keyword) ? "keyword=" + keyword : "";
            String key2 = !TextUtils.isEmpty(cid) ? "cid=" + cid : "";
            setCurrentId("type=old#" + (!TextUtils.isEmpty(cid) ? key2 : key));
            return;
        }
        setCurrentId("type=old#" + ("keyword=" + keyword + "#cid=" + cid));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4152, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retrying restarts from page 1 in whichever mode is active; the other paging flags are
        // not reset here.
        if (isCategoryMode) {
            listPageIndex = 1;
            reloadList();
            return;
        }
        pageIndex = 1;
        loadByCid(categoryId);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The early return must also call onClickEventExit, so that every onClickEventEnter above
        // stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4155, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.title_share_btn:
            case R.id.title_share_btn_category:
                DebugLog.logEventDetailed(this, getPageID(), 6304, "share://", "", 0, ShareRequest.getSharePageParam(mContext));
                if (AppSwitches.isNewShare()) {
                    ShareContent shareContent = new ShareContent();
                    ShareRequest shareRequest = new ShareRequest(shareContent, mContext);
                    shareRequest.setPersonalized(true).setSourceType(isSearchMode ? "search" : "category");

                    shareRequest.setListener(new ShareDataListener(this));
                    shareRequest.share();
                } else {

                    String keyword = this.isSearchMode ? this.keyword : categoryName;

                    // This share path reads the share URLs and mini-program fields from
                    // categoryDataSource, so a product page request must have been created first.
                    String shareImageUrl = this.categoryDataSource.shareImgUrl;
                    ShareContent shareContent = ShareContent.fromFieldsWithoutImages("你是不是要找\"" + keyword + "\"相关的商品？", shareImageUrl, "这里有" + this.resultCount + "个和\"" + keyword + "\"有关的结果", this.categoryDataSource.shareUrl, getPageID());
                    shareContent.wxMiniPath = this.categoryDataSource.minaShareUrl;
                    shareContent.wxMiniUserName = this.categoryDataSource.minaAppId;
                    shareContent.loadImage(this.mContext, categoryDataSource.shareImgUrl);

                    ShareRequest shareRequest = new ShareRequest(shareContent, mContext);
                    shareRequest.setPersonalized(true).setSourceType(this.isSearchMode ? "search" : "category");

                    this.shareDialog = new com.dangdang.business.share.SharePopupWindow(this, shareContent);
                    shareRequest.setListener(new ShareResultListener(this));
                    shareRequest.share();

                    // Shows the sheet at the bottom of the window (gravity 80 is Gravity.BOTTOM).
                    // It only does so when the sheet is not already showing and the activity is
                    // not finishing.
                    if (this.shareDialog != null && !this.shareDialog.isShowing() && !isFinishing()) {
                        this.shareDialog.showAtLocation(getWindow().getDecorView(), 80, 0, 0);
                    }
                }
                break;
            case R.id.go_footprint:
                DebugLog.logEventDetailed(this.context, getPageID(), 5115, "", "", 0, "");
                // Patchable step. The footprint layer fades in only when no patch claims index
                // 4104; both paths leave the switch.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4104, new Class[0], Void.TYPE).isSupported) {
                    popupContainer.setVisibility(View.VISIBLE);
                    popupContainer.startAnimation(alphaInAnimation);
                    break;
                }
                break;
            case R.id.rl_foot_print_bg:
                // Tapping the backdrop always hides the container. The filter popup is dismissed
                // first, but only when it is showing.
                if (this.filterPopup.isShowing()) {
                    this.filterPopup.dismiss();
                    popupContainer.setVisibility(View.GONE);
                } else {
                    popupContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.go_top:
                // Category lists log under page 1083; all other lists log under 1038.
                if ("list_category".equals(searchType)) {
                    DebugLog.logEventDetailed(this.context, 1083, 5108, "", "", 0, this.abTestFlag);
                } else {
                    DebugLog.logEventDetailed(this.context, 1038, 5108, "", "", 0, this.abTestFlag);
                }
                if (this.isCategoryMode) {
                    shopListView.setSelectionFromTop(0, 0);
                } else if (this.isGridDisplay) {
                    switch (DisplayModeSwitchMap.MODES[this.displayMode - 1]) {
                        case 1:
                            productListView.setSelectionFromTop(0, 0);
                            break;
                        // The staggered grid is not scrolled. Its adapter is rebuilt from
                        // loadedProducts with the same history, cart flag and listener, and then
                        // the selection jumps to 0.
                        case 2:
                            staggeredGridView.setAdapter(null);
                            this.gridAdapter = null;
                            this.gridAdapter = new ProductAdapter2(this.context, this.abVersionFull);
                            this.gridAdapter.setSearchHistory(this.brandNames);
                            this.gridAdapter.setProducts(this.loadedProducts);
                            this.gridAdapter.cartButtonVisible = this.categoryDataSource.addCartEnabled;
                            this.gridAdapter.setCartListener(new CartProductListener(this));
                            staggeredGridView.setAdapter(gridAdapter);
                            staggeredGridView.setSelection(0);
                            break;
                    }
                } else {
                    productListView.setSelectionFromTop(0, 0);
                }
                this.goTopView.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_product_tab_list:
                searchByKeyword(false);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 4156, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // -1 is Activity.RESULT_OK. Any other result code goes straight to the category provider
        // and super.
        if (resultCode == -1) {
            if (requestCode == 100) {
                if (data != null && data.getExtras() != null) {
                    Bundle extras = data.getExtras();
                    // A new filter may drop the recommend word, unless its brand or attribute is
                    // still selected (see clearRecommendWord).
                    if (extras.getSerializable("FILTER") != null) {
                        this.selectFilter = (SelectFilter) extras.getSerializable("FILTER");
                        clearRecommendWord();
                    }
                    needAdv = extras.getBoolean("isNeedADV", true);
                    // An empty CID clears the category id rather than keeping the old one. In
                    // search mode, a new CID also drops the recommend word and its source.
                    if (!TextUtils.isEmpty(extras.getString("CID"))) {
                        this.categoryId = extras.getString("CID");
                        categoryFloatItem.ci.key = this.categoryId;
                        if (this.isSearchMode) {
                            this.recommendWord = null;
                            this.filterFrom = null;
                        }
                    } else {
                        this.categoryId = "";
                        categoryFloatItem.ci.key = this.categoryId;
                    }
                    if (!TextUtils.isEmpty(extras.getString("CIDNAME"))) {
                        categoryFloatItem.catname = extras.getString("CIDNAME");
                        categoryFloatItem.ci.name = extras.getString("CIDNAME");
                    } else {
                        categoryFloatItem.catname = "";
                        categoryFloatItem.ci.name = "";
                    }
                    // A missing SORT_TYPE keeps the current sort.
                    if (!TextUtils.isEmpty(extras.getString("SORT_TYPE"))) {
                        this.pendingSortType = extras.getString("SORT_TYPE");
                        this.sortType = this.pendingSortType;
                    }
                    // hasCategoryId is true only in search mode with a non-empty CID.
                    if (!this.isSearchMode || TextUtils.isEmpty(extras.getString("CID"))) {
                        this.hasCategoryId = false;
                    } else {
                        this.hasCategoryId = true;
                    }
                    // Paging must be reset before reloading, so the request starts again from page
                    // 1.
                    resetFilterState();
                    if (isCategoryMode) {
                        reloadList();
                    } else {
                        loadByCid(categoryId);
                    }
                }
            } else if (requestCode == 103) {
                if (data != null) {
                    if (isSearchMode) {
                        productActions.handleInnovationClick(this, 1038, data.getStringExtra("product_id"), abVersionFull);
                    } else {
                        productActions.handleInnovationClick(this, 1083, data.getStringExtra("product_id"), abVersionFull);
                    }
                }
            } else if (requestCode == 104) {
                com.dangdang.core.controller.UrlDispatcher.getInstance().route(mContext, "wishlist://").navigate();
                needsRefresh = true;
            } else if (requestCode == 106) {
                // The saved product action resumes only when the user is now logged in and a
                // product id was kept. The list then reloads from the first page.
                if (com.dangdang.core.utils.AppPreferences.isUserLoggedIn(this.mContext) && !TextUtils.isEmpty(this.productIdToAdd)) {
                    if (isSearchMode) {
                        productActions.handleInnovationClick(this, 1038, productIdToAdd, abVersionFull);
                    } else {
                        productActions.handleInnovationClick(this, 1083, productIdToAdd, abVersionFull);
                    }
                    resetFilterState();
                    if (isCategoryMode) {
                        reloadList();
                    } else {
                        loadByCid(categoryId);
                    }
                }
            } else if (requestCode == 108 && data != null && data.getExtras() != null) {
                Bundle extras2 = data.getExtras();
                // A missing CFI falls back to a fresh item whose catname and ci.name are both
                // "全部".
                CategoryFloatItem cfi = (CategoryFloatItem) extras2.getSerializable("CFI");
                if (cfi != null) {
                    categoryFloatItem = cfi;
                } else {
                    categoryFloatItem = new CategoryFloatItem();
                    categoryFloatItem.catname = "全部";
                    categoryFloatItem.ci.name = "全部";
                }
                // Brand, attribute, fixed and area filters are always cleared on a category
                // change, before is_stock may be put back.
                clearBrandFilter();
                needAdv = extras2.getBoolean("isNeedADV", true);
                // If catname is set but ci or ci.name is empty, no reload happens; only the
                // filters and needAdv change.
                if (cfi != null && !TextUtils.isEmpty(cfi.catname)) {
                    CategoryInfo ci = cfi.ci;
                    this.recommendWord = null;
                    this.filterFrom = null;
                    if (ci != null && !TextUtils.isEmpty(ci.name)) {
                        if (!isSearchMode) {
                            // Outside search mode, with hasFilterState set, the in-stock filter is
                            // put back in both the value map and the text map.
                            if (hasFilterState) {
                                this.selectFilter.getFilter().put("is_stock", "1");
                                this.selectFilter.getFilter_text().put("is_stock", "1");
                            }
                        } else if (!TextUtils.isEmpty(ci.key)) {
                            // In search mode, a chosen category key turns ads off for this load.
                            needAdv = false;
                        }
                        resetFilterState();
                        this.categoryName = ci.name;
                        if (this.isCategoryMode) {
                            this.categoryId = ci.key;
                            reloadList();
                        } else {
                            loadByCid(ci.key);
                        }
                    }
                } else {
                    if (!this.isSearchMode && this.hasFilterState) {
                        this.selectFilter.getFilter().put("is_stock", "1");
                        this.selectFilter.getFilter_text().put("is_stock", "1");
                    }
                    resetFilterState();
                    this.categoryName = "";
                    if (this.isCategoryMode) {
                        categoryId = "";
                        reloadList();
                    } else {
                        loadByCid("");
                    }
                }
            }
        }
        // Runs for every request and result code, including ones not handled above, and before
        // super.
        this.categoryProvider.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    final void clearBrandFilter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4157, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // brandid is removed from both the filter map and the text map, so the two stay in step.
        this.selectFilter.getFilter().remove("brandid");
        this.selectFilter.getFilter_text().remove("brandid");
        FilterUtils.removeAttributeFilters(this.selectFilter);
        FilterUtils.removeFixedFilters(this.selectFilter);
        this.selectFilter.clearTeachArea();
    }

    final void clearRecommendWord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4158, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The recommend word is kept while its brand id is still in the brand filter, or while its
        // main and sub attribute are still selected. Otherwise it and filterFrom are cleared
        // together. A null selectFilter or recommendWord falls through to clearing.
        if (this.selectFilter != null && this.recommendWord != null && hasBrandFilter() && getBrandIdFilter().contains(this.recommendWord.brand_id)) {
            return;
        }
        if (this.selectFilter != null && this.recommendWord != null && hasAttrValue(this.recommendWord.main_attrib_id, this.recommendWord.sub_attrib_id)) {
            return;
        }
        this.recommendWord = null;
        this.filterFrom = null;
    }

}
