package com.dangdang.buy2.legend.data;

import android.text.TextUtils;

import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;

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

    private String keyword;
    private String categoryId;
    private String searchId;
    private ShareInfo shareInfo;
    private ViewMode viewMode = ViewMode.LIST;

    /** A list with a keyword is a search; without one it lists a category. */
    public boolean isSearch() {
        return !TextUtils.isEmpty(keyword);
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
