/*
 * Holds paging state from a JSONObject. parse copies pageIndex, pageSize and isLastPage as ints.
 * optInt gives 0 for a key that is missing or cannot be read as a number, and a null argument
 * leaves the current values unchanged.
 */
package com.dangdang.discovery.biz.richdiscovery.model.buyGoodBook;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class PageInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int pageIndex;
    public int pageSize;
    /**
     * Kept as the raw int from the JSON rather than a boolean, so callers compare it against the
     * number the server sends.
     */
    public int isLastPage;

    public void parse(JSONObject json){
        // When a Robust patch covers this method, it has already run and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32583, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if(json == null) return;
        pageIndex = json.optInt("pageIndex");
        pageSize = json.optInt("pageSize");
        isLastPage = json.optInt("isLastPage");
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }
}
