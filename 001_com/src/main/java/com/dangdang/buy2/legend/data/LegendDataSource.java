package com.dangdang.buy2.legend.data;

import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.legend.bean.ApplySection;
import com.dangdang.buy2.legend.bean.AssistSection;
import com.dangdang.buy2.legend.bean.CategoryInfo2;
import com.dangdang.buy2.legend.bean.CategorySection;
import com.dangdang.buy2.legend.filter.condition.Condition;
import com.dangdang.buy2.legend.filter2.FilterManager;
import com.dangdang.buy2.legend.filter2.SearchParams;
import com.dangdang.buy2.legend.model.LegendKeywordItem;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * The search list's state: what it lists (a keyword search, else a category), how its rows are
 * laid out and what its share button shares.
 */
public class LegendDataSource {
    public static ChangeQuickRedirect changeRedirect;

    /** How the list lays its products out; the code is what the page reports as "status". */
    public enum ViewMode {
        LIST(1), GRID(2), POOL(3);

        private final int code;

        ViewMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** The sort the list is requested with ("sales_1", "price_0", "price_1", "shop", or a dropdown item's param). */
    public String sortType;
    /** The dropdown sort item shown selected; -1 for none. */
    public int selectedIndex = -1;
    /** Whether the default-sort tab is the selected one. */
    public boolean tabSelected;
    /** The page of results to request next, from 1. */
    public int page = 1;
    /** The products of the results shown. */
    public List<BaseModel> productList;

    /** What the last search answer told (SearchResultRequest writes these). */
    public String lastCategoryId;
    public String passBack;
    public int totalPage;
    public int totalCount;
    public String bookSuitBackColor;
    public String webTemplate;
    public String rowNum;
    public String heartRequestId;
    public String traceId;
    /** Where the keyword came from ("keyword", "history", "hot", "suggest"). */
    public String searchFrom;
    /** The quick-sort floor kept from an earlier answer; none until one is kept. */
    public BaseModel quickSortItem;
    /** The rows of the list, the rows below it and the coupon floor. */
    public List<BaseModel> items = new ArrayList<>();
    public List<BaseModel> bottomItems;
    public ApplySection couponSection;
    /** The page of recommendations to ask for when the results are thin. */
    public int recommendPage = 1;
    public boolean isLoading;
    /** Set when the cart screen (request 103) returns; each resume then re-reads the cart count. */
    public boolean needsRefresh;

    private boolean categoryChanged;
    private Integer listStatus;
    private List<BaseModel> headItems;

    /** The launch's extras: the search's id, where it came from and what it is limited to. */
    public String searchId;
    public String action;
    public String point;
    public String referPage;
    public String searchType;
    public String promotionId;
    /** Opened from a product's "more by this author": the shop and author cards stay hidden. */
    public boolean productAuthorMore;
    /** The filters the list is narrowed by (the filter panel's and the launch's). */
    public final FilterManager filterState = new FilterManager();
    /** The keyword the last query was built for. */
    public String lastKeyword;
    /** The assist word a guide floor added, sent as assist_word; the guide's picked item. */
    public LegendKeywordItem assistWord;
    public AssistSection.AssistItem selectedAssist;
    public boolean assistWordChanged;
    /** The chip that removed the filters was tapped. */
    public boolean filterCleared;
    public boolean loadMore;
    /** What the page's trace and reports start with, and the answer's session and trace values. */
    public String pageTrace = "";
    public String reportPrefix = "";
    public String traceInfo = "";
    public String sessionId;
    /** The category floor of the last answer. */
    public CategorySection categorySection;
    /** Floors of the answer: a ranking card shown, a pool layout, the list's look. */
    public boolean hasRankInfo;
    public int poolFlag;
    public boolean recommendEnabled;
    public boolean darkMode;
    public boolean titleHighlight;
    public boolean titleEnabled;
    public String channelType = "";

    private String keyword;
    private String categoryId;
    private String categoryName;
    private String categoryPath;
    private Boolean searchMode;
    private boolean keywordChanged;
    private boolean newSearch;
    private boolean pendingErrorReport;
    private List<CategoryInfo2> categories;
    private List<CategoryInfo2> parentCategories;
    private final List<LegendKeywordItem> keywordItems = new ArrayList<>();
    private ShareInfo shareInfo;
    private ViewMode viewMode = ViewMode.LIST;

    /** The launch tells a search from a category list; else a list with a keyword is a search. */
    public boolean isSearch() {
        return searchMode != null ? searchMode : !TextUtils.isEmpty(keyword);
    }

    public void setSearch(boolean search) {
        this.searchMode = search;
    }

    public void setKeywordChanged(boolean keywordChanged) {
        this.keywordChanged = keywordChanged;
    }

    /** A tap on the first keyword chip starts the search over. */
    public void setNewSearch(boolean newSearch) {
        this.newSearch = newSearch;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /** A category chip or floor picked: the list is narrowed to it. */
    public void updateCategory(String id, String name, String path) {
        setCategoryId(id);
        this.categoryName = name;
        this.categoryPath = path;
        this.categoryChanged = true;
    }

    public void setCategories(List<CategoryInfo2> categories) {
        this.categories = categories;
    }

    public void setParentCategories(List<CategoryInfo2> parentCategories) {
        this.parentCategories = parentCategories;
    }

    /** The search key bar's chips: the keyword, then what narrowed it. */
    public List<LegendKeywordItem> getKeywordItems() {
        return keywordItems;
    }

    public void addKeywordItem(LegendKeywordItem item) {
        keywordItems.add(item);
        if ("assist_word".equals(item.type)) {
            assistWord = item;
        }
    }

    public LegendKeywordItem removeKeywordItem(int index) {
        if (index < 0 || index >= keywordItems.size()) {
            return null;
        }
        LegendKeywordItem item = keywordItems.remove(index);
        if (item == assistWord) {
            assistWord = null;
        }
        return item;
    }

    public LegendKeywordItem getLastKeywordItem() {
        return keywordItems.isEmpty() ? null : keywordItems.get(keywordItems.size() - 1);
    }

    public void clearFilters() {
        filterState.clear();
    }

    public void addFilterItem(Condition condition) {
        filterState.addCondition(condition);
    }

    /** The default sort. */
    public void resetSortType() {
        sortType = "default_0";
    }

    /** What the filter panel hands back: category, keyword and filters. */
    public void applyFilterDialogState(SearchParams params) {
        if (params == null) {
            return;
        }
        if (!TextUtils.isEmpty(params.getCategoryId())) {
            setCategoryId(params.getCategoryId());
        }
        if (!TextUtils.isEmpty(params.getKeyword())) {
            keyword = params.getKeyword();
        }
        filterState.setConditionMap(params.getConditions());
        filterState.markChanged();
    }

    /** The list's query for the filter panel. */
    public Bundle toFilterArguments() {
        SearchParams params = new SearchParams();
        params.setCategoryId(categoryId);
        params.setKeyword(keyword);
        params.setSortType(sortType);
        params.setPromotionId(promotionId);
        params.setPassback(passBack);
        params.setPage(page);
        params.setConditions(filterState.getConditionMap());
        return SearchParams.toBundle(params);
    }

    /** The page id the query is reported under. */
    public int getQueryState() {
        return getPageId();
    }

    /** isKeepTrace is asked for until an answer has given the search's trace. */
    public boolean isTraceSent() {
        return !TextUtils.isEmpty(traceId);
    }

    /** The coupon floor of the answer shows the coupon the list is limited to. */
    public boolean isUseCoupon() {
        return !TextUtils.isEmpty(promotionId);
    }

    public boolean isCardHidden() {
        return productAuthorMore;
    }

    /** The shop banner takes the answer of the first page only. */
    public boolean shouldBindShopBanner() {
        return isFirstPage();
    }

    /** A search with no result reports it once, with the answer's trace. */
    public boolean isErrorReportEnabled() {
        return isSearch();
    }

    public boolean hasPendingErrorReport() {
        return pendingErrorReport;
    }

    public void setPendingErrorReport(boolean pendingErrorReport) {
        this.pendingErrorReport = pendingErrorReport;
    }

    public String getModelName() {
        return isSearch() ? "search" : "category";
    }

    public String getPageTrace() {
        return pageTrace;
    }

    public String getTraceParams() {
        return getTracePrefix();
    }

    public int getDefaultAdSource() {
        return getPageId();
    }

    /** What the list shows while the first page loads: the rows it has. */
    public List<BaseModel> getCachedItems() {
        return items;
    }

    /** 1038 for a keyword search, 1083 for category browsing. */
    public int getPageId() {
        return isSearch() ? 1038 : 1083;
    }

    /** No products to show: the sort's list/grid switch and filter do nothing then. */
    public boolean isEmpty() {
        return totalCount == 0;
    }

    public boolean isCategoryChanged() {
        return categoryChanged;
    }

    public void setCategoryChanged(boolean categoryChanged) {
        this.categoryChanged = categoryChanged;
    }

    public boolean isFirstPage() {
        return page <= 1;
    }

    /** The last page is loaded. */
    public boolean isNoMoreData() {
        return page >= totalPage;
    }

    /** The list status is taken from the first answer that tells it. */
    public boolean needResetStatus() {
        return listStatus == null;
    }

    public void resetStatus() {
        listStatus = null;
    }

    /** The category bar shows on category lists and on searches within a category. */
    public boolean isCategoryVisible() {
        return !isSearch() || !TextUtils.isEmpty(categoryId);
    }

    /** Back to a fresh page: paging and what the answers told. */
    public void reset() {
        page = 1;
        totalPage = 0;
        totalCount = 0;
        passBack = null;
        items = new ArrayList<>();
        headItems = null;
        listStatus = null;
        couponSection = null;
    }

    public void setListStatus(int listStatus) {
        this.listStatus = listStatus;
    }

    public void setHeadItems(List<BaseModel> headItems) {
        this.headItems = headItems;
    }

    /** The floors above the list, shown in the app bar. */
    public List<BaseModel> getCeilItems() {
        return headItems;
    }

    /** The quick-sort floor is taken from the answer unless one is kept for the same category. */
    public boolean needRefreshQuickSort() {
        return quickSortItem == null || categoryChanged;
    }

    public void setShareData(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getSearchKey() {
        return keyword;
    }

    /** The category the recommendations of an empty search are asked for. */
    public String getCategoryPath() {
        return !TextUtils.isEmpty(categoryPath) ? categoryPath : categoryId;
    }

    /** What each row's trace starts with. */
    public String getTracePrefix() {
        return "page_id=" + getPageId();
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (keywordItems.isEmpty() && !TextUtils.isEmpty(keyword)) {
            LegendKeywordItem item = new LegendKeywordItem("key");
            item.displayName = keyword;
            keywordItems.add(item);
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSearchId() {
        return searchId;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public ViewMode getViewMode() {
        return viewMode;
    }

    /** The list/grid switch: a grid goes back to the list, anything else to the grid. */
    public void toggleViewMode() {
        viewMode = viewMode == ViewMode.LIST ? ViewMode.GRID : ViewMode.LIST;
    }
}
