/*
 * Requests a recommended book list and maps each entry of data.contentList to a PitReadItem.
 * request layers fixed routing keys over the base parameters and merges caller extras last. hanler
 * fills bookList, which getBookList exposes afterwards.
 */
package com.dangdang.buy2.home.floor2;

import android.content.Context;

import com.dangdang.buy2.home.pit.PitReadItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookListRecommendRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private Map<String, String> extraParams;
    /**
     * Remains null until a response with data.contentList is parsed.
     */
    private List<PitReadItem> bookList;

    public BookListRecommendRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        // If PatchProxy says the call is supported, its result is used and the body is skipped.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 14375, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        params.put("a", "book_list_recommend");
        params.put("c", "index");
        params.put("newlist", "1");

        // Because putAll runs after the fixed keys, an extra with key "a" or "c" replaces the
        // routing value written above.
        if (extraParams != null && !extraParams.isEmpty()) {
            params.putAll(extraParams);
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14376, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject jsData = json.optJSONObject("data");
        if (!isNullJson(jsData)) {
            // The array key here is "contentList", unlike the "commentList" used by the comment
            // request.
            JSONArray jsContentList = jsData.optJSONArray("contentList");
            if (!isNullJson(jsContentList)) {
                // The list is only replaced when the array exists, so a response without it leaves
                // the field as it was.
                bookList = new ArrayList<>();
                int length = jsContentList.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsBook = jsContentList.optJSONObject(i);
                    if (!isNullJson(jsBook)) {
                        PitReadItem book = new PitReadItem();
                        // Non-object entries are skipped, so list indexes need not match array
                        // indexes.
                        book.handleJson(jsBook);
                        bookList.add(book);
                    }
                }
            }
        }

    }

    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/jcomment/index/book_list_recommend?";
    }

    public final List<PitReadItem> getBookList() {
        return bookList;
    }
}
