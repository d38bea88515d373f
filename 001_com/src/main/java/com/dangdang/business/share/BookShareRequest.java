/*
 * Fetches the share data for one book. request adds the action, controller and book id to the
 * parameter map before handing it to the base request. hanler copies union_id, share_word and
 * share_url_dic out of the response's data object. The three public fields stay null until a
 * response passes checkResponse.
 */
package com.dangdang.business.share;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class BookShareRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bookId;
    public String unionId;
    public String shareUrl;
    public String shareWord;


    public BookShareRequest(Context context, String bookId) {
        super(context);
        this.bookId = bookId;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 1343, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "book-list-url");
        map.put("c", "share");
        map.put("book_id", this.bookId);
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 1344, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Fields are filled only when the base check accepts the response; optString yields an
        // empty string for a missing key.
        if (checkResponse()) {
            JSONObject data = json.optJSONObject("data");
            this.unionId = data.optString("union_id");
            this.shareWord = data.optString("share_word");
            this.shareUrl = data.optString("share_url_dic");
        }
    }
}
