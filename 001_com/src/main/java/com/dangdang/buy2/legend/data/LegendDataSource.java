package com.dangdang.buy2.legend.data;

import android.text.TextUtils;

import com.dangdang.buy2.legend.bean.ApplySection;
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

    private String keyword;
    private String categoryId;
    private String searchId;
    private ShareInfo shareInfo;
    private ViewMode viewMode = ViewMode.LIST;

    /** A list with a keyword is a search; without one it lists a category. */
    public boolean isSearch() {
        return !TextUtils.isEmpty(keyword);
    }

    /** 1038 for a keyword search, 1083 for category browsing. */
    public int getPageId() {
        return isSearch() ? 1038 : 1083;
    }

    /** No products to show: the sort's list/grid switch and filter do nothing then. */
    public boolean isEmpty() {
        return productList == null || productList.isEmpty();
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
        return categoryId;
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
}
