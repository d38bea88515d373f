/*
 * Loads a list of good-book summaries. request copies caller-supplied extra parameters into the
 * base query, and hanler turns data.contentList into BookSummaryItem models exposed through the
 * public items field. Both methods go to the Robust patch hook first and return early when a patch
 * takes the call.
 */
package com.dangdang.buy2.home.floor2;

import android.content.Context;

import com.dangdang.buy2.home.pit.BookSummaryItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GoodBookListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This is optional. When it is null or empty, nothing is added. Because putAll runs after
     * super.request, its entries override same-named base parameters.
     */
    private Map<String, String> extraParams;
    /**
     * This stays null until a reply carrying contentList arrives. Each such reply replaces it with
     * a fresh list rather than appending, while a reply without contentList keeps the previous
     * list.
     */
    public List<BookSummaryItem> items;

    public GoodBookListRequest(Context context) {
        super(context);
    }

    public final void setExtraParams(Map<String, String> map) {
        this.extraParams = map;
    }

    @Override // com.dangdang.request.ApiRequest2
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 14379, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        if (this.extraParams != null && !this.extraParams.isEmpty()) {
            map.putAll(this.extraParams);
        }
    }

    @Override // com.dangdang.request.ApiRequest2
    public final String getGatewayUrl(Map<String, String> map) {
        return "/jcomment/index/goodBookList?";
    }

    @Override // com.dangdang.request.ApiRequest2
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14380, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        if (json != null) {
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                JSONArray contentList = data.optJSONArray("contentList");
                if (contentList != null) {
                    this.items = new ArrayList();
                    for (int i = 0; i < contentList.length(); i++) {
                        JSONObject itemJson = contentList.optJSONObject(i);
                        // Entries that fail the base isNullJson check are skipped. For example, 5
                        // entries with one empty object can give 4 items.
                        if (!isNullJson(itemJson)) {
                            BookSummaryItem bookSummaryItem = new BookSummaryItem();
                            bookSummaryItem.handleJson(itemJson);
                            this.items.add(bookSummaryItem);
                        }
                    }
                }
            }
        }
    }
}
