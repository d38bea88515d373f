/*
 * Holds paging state read from JSON: page index, page size and the last-page flag, all kept as
 * strings. The setters let callers replace each value after parsing, and a later parseJson
 * overwrites them again.
 */
package com.dangdang.buy2.author.model;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class PageInfo2 implements ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept as the raw JSON text, not a boolean.
     */
    private String isLastPage;
    private String pageIndex;
    private String pageSize;

    public PageInfo2() {
    }

    @Override // com.dangdang.utils.ResultParser
    public final void parser(Object jsonObj) {
        parseJson((JSONObject) jsonObj);
    }

    public final void parseJson(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect, false, 6783, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // optString turns a numeric JSON value into its decimal text.
            this.pageIndex = jsonObj.optString("pageIndex");
            this.pageSize = jsonObj.optString("pageSize");
            this.isLastPage = jsonObj.optString("isLastPage");
        }
    }

    public final String getPageIndex() {
        return this.pageIndex;
    }

    public final String getPageSize() {
        return this.pageSize;
    }

    public final String getIsLastPage() {
        return this.isLastPage;
    }

    public final void setPageIndex(String str) {
        this.pageIndex = str;
    }

    public final void setPageSize(String str) {
        this.pageSize = str;
    }

    public final void setIsLastPage(String str) {
        this.isLastPage = str;
    }
}
