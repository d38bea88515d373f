/*
 * Holds paging state read from a JSON object (page index, page size and a last-page flag), all
 * kept as raw strings that callers may replace through setters.
 */
package com.dangdang.buy2.author.floor;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class AuthorPagination implements ResponseParser {
    public static ChangeQuickRedirect patchRedirect;
    private String lastPageFlag;
    private String pageIndex;
    private String pageSize;

    @Override
    public final void parser(Object object) {
        parseJson((JSONObject) object);
    }

    public final void parseJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, patchRedirect, false, 7973, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Values stay strings: a numeric pageIndex of 2 is stored as "2", and missing keys become
        // "", so callers must parse the values and handle "" themselves.
        this.pageIndex = jSONObject.optString("pageIndex");
        this.pageSize = jSONObject.optString("pageSize");
        // The isLastPage value is stored as text; a JSON boolean true becomes the string "true".
        this.lastPageFlag = jSONObject.optString("isLastPage");
    }

    public final String getPageIndex() {
        return this.pageIndex;
    }

    public final String getPageSize() {
        return this.pageSize;
    }

    public final String getLastPageFlag() {
        return this.lastPageFlag;
    }

    public final void setPageIndex(String str) {
        this.pageIndex = str;
    }

    public final void setPageSize(String str) {
        this.pageSize = str;
    }

    public final void setLastPageFlag(String str) {
        this.lastPageFlag = str;
    }
}
