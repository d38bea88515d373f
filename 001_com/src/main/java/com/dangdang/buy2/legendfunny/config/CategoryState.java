package com.dangdang.buy2.legendfunny.config;

import android.text.TextUtils;

import com.dangdang.buy2.legendfunny.data.ApplyModel;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legendfunny.data.CategoryModel;
import com.dangdang.buy2.share.ShareContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The state of one product list page: what it searches (keyword or category), its sort, filters
 * and paging, and what the last response told about it. The presenter owns one instance and the
 * page's loaders, widgets and helpers read and write it.
 */
public class CategoryState {

    /** How the products are laid out; the value goes into the tracking events. */
    public enum DisplayMode {
        LIST(1), POOL(2);

        private final int value;

        DisplayMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static final String DEFAULT_SORT = "default_0";

    /** Launch action: "all_search" for a keyword search, else category browsing. */
    public String action;
    public String keyword;
    /** The keyword of the previous request, to tell whether the keyword changed. */
    public String lastKeyword;
    public String referPage;
    public String promotionId;
    public String pageType = "";
    public String passBack;
    public String template;
    public String heartRequestId;
    public String searchDataId;
    public String searchSuffix = "";
    public String isPub;
    public String tag;
    public boolean productAuthorMore;
    public boolean hasCid;
    public boolean highlightCategory;
    public boolean needCartRefresh;
    public boolean fixedSort;

    /** The sort sent as sort_type, e.g. "sales_1"; sortIndex is its tab in the sort list. */
    public String sortKey = DEFAULT_SORT;
    public int sortIndex = -1;
    /** 1 once the user picked a sort on this page. */
    public int actionType;
    public boolean userChanged;

    public final SelectFilterHolder filterState = new SelectFilterHolder();
    public CategoryModel categoryModel;
    public ApplyModel applyModel;
    public Class<?> couponActionClass;
    public DisplayMode displayMode = DisplayMode.LIST;

    /** Pages start at 1. */
    public int page = 1;
    public int pageIndex;
    public int totalPage;
    public int totalCount;
    public boolean loading;
    public boolean loadingMore;

    public List<BaseModel> items = new ArrayList<>();
    private List<BaseModel> headItems;
    private int listStatus;
    private ShareContent shareContent;
    private boolean allSearch;
    private boolean keywordChanged;
    private String categoryId;
    private String categoryName;

    public final boolean isAllSearch() {
        return allSearch;
    }

    public final void setAllSearch(boolean allSearch) {
        this.allSearch = allSearch;
    }

    /** A keyword search, as against a category page. */
    public final boolean isSearch() {
        return allSearch || !TextUtils.isEmpty(keyword);
    }

    public final String getSearchKey() {
        return keyword == null ? "" : keyword;
    }

    /** The keyword's words, each shown as a tag of the search box. */
    public final List<String> getKeys() {
        List<String> keys = new ArrayList<>();
        if (!TextUtils.isEmpty(keyword)) {
            for (String key : Arrays.asList(keyword.trim().split("\\s+"))) {
                if (!key.isEmpty()) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    public final void setKeywordChanged(boolean keywordChanged) {
        this.keywordChanged = keywordChanged;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /** The id a shared category page is logged under. */
    public final String getCategoryDataId() {
        return categoryId;
    }

    /** 1038 for a keyword search, 1083 for category browsing, as the presenter sets them. */
    public final int getPageId() {
        return allSearch ? 1038 : 1083;
    }

    /** The page id handed to the product pages opened from the list; a fixed sort sends 1071. */
    public final int getSortOrder() {
        return getPageId();
    }

    public final String getPageTrace() {
        return "page_id=" + getPageId();
    }

    public final String getTrackPage() {
        return getPageTrace();
    }

    public final String getTrackUrl() {
        return getPageTrace();
    }

    public final CategoryState getPageInfo() {
        return this;
    }

    public final void setDefaultSortType() {
        sortKey = DEFAULT_SORT;
        sortIndex = -1;
    }

    public final void addParam(String key, String value) {
        filterState.putFilter(key, value);
    }

    public final String getParam(String key) {
        return filterState.getFilterValue(key);
    }

    public final void clearFilters() {
        filterState.reset();
    }

    public final DisplayMode getDisplayMode() {
        return displayMode;
    }

    public final boolean isFirstLoad() {
        return page <= 1;
    }

    public final boolean hasNextPage() {
        return page < totalPage;
    }

    /** The end item goes after the products once the last page is loaded. */
    public final boolean needsHeader() {
        return !hasNextPage();
    }

    /** Index of the trailing entry the previous load left in the list. */
    public final int getStartIndex() {
        return items.isEmpty() ? 0 : items.size() - 1;
    }

    /** Sort and filter taps wait while a load runs. */
    public final boolean isLocked() {
        return loading;
    }

    /** The floors above the list are taken from a response unless the user's own sort change asked for it. */
    public final boolean hasCachedHeadItems() {
        return actionType == 0;
    }

    public final void setHeadItems(List<BaseModel> headItems) {
        this.headItems = headItems;
    }

    public final List<BaseModel> getFloors() {
        return headItems;
    }

    public final void setListStatus(int listStatus) {
        this.listStatus = listStatus;
    }

    public final boolean isShowCategory() {
        return !allSearch || hasCid;
    }

    public final boolean isShopBannerVisible() {
        return "shop".equals(pageType);
    }

    public final boolean isVideoEnabled() {
        return displayMode == DisplayMode.LIST;
    }

    public final boolean isUseCoupon() {
        return applyModel != null;
    }

    public final void setShareData(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public final ShareContent getShareContent() {
        return shareContent;
    }

    public final List<BaseModel> getAdapterConfig() {
        return items;
    }

    /** Back to the first page, keeping what the page searches. */
    public final void resetPaging() {
        page = 1;
        totalPage = 0;
        totalCount = 0;
        passBack = null;
        items = new ArrayList<>();
    }

    /** Back to a fresh page: paging, sort and filters. */
    public final void reset() {
        resetPaging();
        setDefaultSortType();
        actionType = 0;
        userChanged = false;
        clearFilters();
        headItems = null;
        applyModel = null;
    }
}
