/*
 * Reads paging fields from a JSON object; parser casts its argument to JSONObject and hands it to
 * parseFields.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * <p>
 * Title: PageInfo2
 * <p>
 * Description: 分页信息封装类
 */
public final class PageInfo2 implements ResponseParser {
    public static ChangeQuickRedirect patchRedirect;
    public int pageIndex;
    public int pageSize;
    /**
     * Stored as an int, and optInt gives 0 when the key is missing; the keys mix camelCase and
     * snake_case, as page_size shows.
     */
    public int isLastPage; // 是否最后一页

    @Override
    public final void parser(Object o) {
        parseFields((JSONObject) o);
    }

    public final void parseFields(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14203, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        pageIndex = json.optInt("pageIndex");
        pageSize = json.optInt("page_size");
        isLastPage = json.optInt("isLastPage");
    }
}
