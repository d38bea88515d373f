/*
 * Requests recommended book comments and turns the response into BookItem objects. request adds
 * fixed routing parameters to those ApiRequest2 supplies and then merges any extras. hanler reads
 * data.commentList and builds one BookItem per object entry, which getCommentList then returns.
 * Call setExtraParams before request, or its values are not sent.
 */
package com.dangdang.buy2.home.floor2;

import android.content.Context;

import com.dangdang.buy2.home.pit.BookItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookCommentListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private Map<String, String> extraParams;
    /**
     * Stays null until a response carries data.commentList.
     */
    private List<BookItem> commentList;

    public BookCommentListRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        // When PatchProxy reports the call as supported, that result stands in for this method and
        // nothing below runs.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 14377, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        params.put("a", "book_comment_list_recommend");
        params.put("c", "index");
        params.put("newlist", "1");

        // Extras are merged last, so they override the keys set above: an extra "newlist" of "0"
        // replaces "1".
        if (extraParams != null && !extraParams.isEmpty()) {
            params.putAll(extraParams);
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14378, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject jsData = json.optJSONObject("data");
        if (!isNullJson(jsData)) {
            JSONArray jsContentList = jsData.optJSONArray("commentList");
            if (!isNullJson(jsContentList)) {
                // A new list is only built when data.commentList is present. Otherwise the field
                // keeps its previous value, which is null before any successful parse.
                commentList = new ArrayList<>();
                int length = jsContentList.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsComment = jsContentList.optJSONObject(i);
                    if (!isNullJson(jsComment)) {
                        BookItem book = new BookItem();
                        // BookItem.handleJson fills each entry. Entries that isNullJson rejects
                        // are skipped, so the list can be shorter than the JSON array.
                        book.handleJson(jsComment);
                        commentList.add(book);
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
        return "/jcomment/index/book_comment_list_recommend?";
    }

    public final List<BookItem> getCommentList() {
        return commentList;
    }
}
