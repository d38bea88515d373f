package com.dangdang.buy2.legend.filter2;

import android.text.TextUtils;

import com.dangdang.buy2.legend.data.BaseInfo;
import com.dangdang.buy2.legend.filter.condition.Condition;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of one legend product list page: what it searches (keyword or category), its sort,
 * filter conditions and paging, and what the last response told about it. The presenter owns
 * one instance; the loaders, requests and widgets of the page read and write it.
 */
public class LegendState {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** How the products are laid out: one per row, or the two-column pool. */
    public enum LayoutMode {
        LIST, POOL
    }

    public static final String DEFAULT_SORT = "default_0";

    /** Launch action: "all_search" for a keyword search, else category browsing. */
    public String action;
    public String referPage;
    public String promotionId;
    public String sortType = DEFAULT_SORT;
    public boolean productAuthorMore;
    public final FilterManager conditions = new FilterManager();
    public boolean dialogFilterChanged;
    public boolean hasCategoryId;
    public String lastKeyword;
    public String lastCategoryId;
    public String passBack;
    public String pendingToken = "";
    public String heartRequestId;
    public String webTemplate;
    public String rowNum;
    public int recWordStyle;
    /** The client's own quick sort floor; null when the server sends it. */
    public BaseInfo quickSortItem;
    public LayoutMode layoutMode = LayoutMode.LIST;

    /** Pages start at 1. */
    public int pageIndex = 1;
    public int totalPage;
    public int totalCount;
    /** The result count the "few results" request is sent with. */
    public int lessResultKey;
    public boolean loading;
    public List<BaseInfo> items = new ArrayList<>();
    public BaseInfo coupon;

    private String keyword;
    private String categoryId;
    private String categoryName;
    private boolean allSearch;
    private boolean keywordChanged;
    private boolean categoryChanged;
    private Integer listStatus;
    private List<BaseInfo> headItems;
    private ShareContent shareContent;
    private final List<FilterType> filters = new ArrayList<>();

    public final String getKeyword() {
        return keyword;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setKeywordChanged(boolean keywordChanged) {
        this.keywordChanged = keywordChanged;
    }

    public final void setAllSearch(boolean allSearch) {
        this.allSearch = allSearch;
    }

    /** A keyword search, as against a category page. */
    public final boolean isSearch() {
        return allSearch;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /** The category the server answered for; an empty one keeps the current category. */
    public final void updateCategoryId(String categoryId) {
        if (!TextUtils.isEmpty(categoryId)) {
            this.categoryId = categoryId;
        }
    }

    public final boolean isCategoryChanged() {
        return categoryChanged;
    }

    public final void setCategoryChanged(boolean categoryChanged) {
        this.categoryChanged = categoryChanged;
    }

    public final boolean isCategoryVisible() {
        return !allSearch || hasCategoryId;
    }

    /** The id a shared category page is logged under. */
    public final String getCategoryDataId() {
        return categoryId;
    }

    /** The id a shared search page is logged under. */
    public final String getSearchDataId() {
        return keyword;
    }

    /** 1038 for a keyword search, 1083 for category browsing, as the presenter sets them. */
    public final int getPageId() {
        return allSearch ? 1038 : 1083;
    }

    public final String getTraceInfo() {
        return "page_id=" + getPageId();
    }

    public final String getTrackParams() {
        return getTraceInfo();
    }

    public final LayoutMode getLayoutMode() {
        return layoutMode;
    }

    public final void setDefaultSort() {
        sortType = DEFAULT_SORT;
    }

    public final boolean isServerQuickSort() {
        return quickSortItem == null;
    }

    public final void addCondition(Condition condition) {
        conditions.addCondition(condition);
        conditions.markChanged();
    }

    public final void addValue(String type, String key, String value) {
        conditions.addValue(type, key, value);
        conditions.markChanged();
    }

    public final void removeValue(String type, String key, String value) {
        conditions.removeValue(type, key, value);
        conditions.markChanged();
    }

    /** Selects one item of a filter group, as a recommended word asks for. */
    public final void selectFilter(String type, String groupId, String itemId) {
        addValue(type, groupId, itemId);
    }

    /** Remembers a filter the user picked outside the filter dialog. */
    public final void addFilter(FilterType filterType) {
        filters.add(filterType);
    }

    public final void clearFilters() {
        conditions.clear();
        filters.clear();
    }

    /** Takes what a filter dialog hands back: category, keyword and conditions. */
    public final void setParams(SearchParams params) {
        if (params == null) {
            return;
        }
        if (!TextUtils.isEmpty(params.getCategoryId())) {
            categoryId = params.getCategoryId();
        }
        if (!TextUtils.isEmpty(params.getKeyword())) {
            keyword = params.getKeyword();
        }
        conditions.setConditionMap(params.getConditions());
        conditions.markChanged();
    }

    /** The page's search as SearchParams, for the category picker. */
    public final SearchParams getCategoryData() {
        SearchParams params = new SearchParams();
        params.setCategoryId(categoryId);
        params.setKeyword(keyword);
        params.setSortType(sortType);
        params.setPromotionId(promotionId);
        params.setPassback(passBack);
        params.setPage(pageIndex);
        params.setConditions(conditions.getConditionMap());
        return params;
    }

    public final boolean isFirstPage() {
        return pageIndex <= 1;
    }

    /** The end item goes after the products once the last page is loaded. */
    public final boolean needsEndItem() {
        return pageIndex >= totalPage;
    }

    /** What the adapter shows while the first page loads. */
    public final List<BaseInfo> getInitialItems() {
        return new ArrayList<>();
    }

    /** The list status is taken from the first response that tells it. */
    public final boolean needsListStatus() {
        return listStatus == null;
    }

    public final void setListStatus(int listStatus) {
        this.listStatus = listStatus;
    }

    public final void setHeadItems(List<BaseInfo> headItems) {
        this.headItems = headItems;
    }

    public final void setShareInfo(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public final ShareContent getShareContent() {
        return shareContent;
    }

    /** Back to a fresh page: paging, sort, filters and what the responses told. */
    public final void reset() {
        pageIndex = 1;
        totalPage = 0;
        totalCount = 0;
        passBack = null;
        items = new ArrayList<>();
        headItems = null;
        listStatus = null;
        coupon = null;
        setDefaultSort();
        clearFilters();
    }
}
