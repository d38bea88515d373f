/*
 * Holds paging state read from a JSON object. parseJson fills the page index, the page size and
 * the last-page flag. The cursor is set only through setCursor, and the other setters let callers
 * change each value after parsing.
 */
package com.dangdang.business.mixpage.component;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class PageInfo2 implements ResultParser {

    private int pageIndex;
    private int pageSize;
    private int lastPage;
    private String cursor;

    @Override
    public final void parser(Object result) {
        JSONObject data = (JSONObject) result;
        parseJson(data);
    }

    public static ChangeQuickRedirect changeRedirect;

    public final void parseJson(JSONObject data) {
        // When a Robust patch handles this method, none of the three values below are read.
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect, false, 1258, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        // optInt gives 0 for missing keys, so an empty object leaves index, size and lastPage all
        // at 0.
        pageIndex = data.optInt("pageIndex");
        pageSize = data.optInt("pageSize");
        // lastPage holds the int from "isLastPage", not a boolean.
        lastPage = data.optInt("isLastPage");
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public final void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final int getLastPage() {
        return lastPage;
    }

    public final String getCursor() {
        return cursor;
    }
}
