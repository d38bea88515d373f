/*
 * Requests the list of hot search keywords for book lists and collects them as plain strings.
 * request adds the endpoint keys to the parameter map. hanler walks data.hotKeywords in the reply
 * and appends each entry to hotKeywords.
 */
package com.dangdang.discovery.biz.booklist.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookListHotKeywordRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * hanler only appends to this list, so handling a second reply on the same instance places its
     * keywords after those of the first reply.
     */
    public List<String> hotKeywords = new ArrayList();

    public BookListHotKeywordRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 26410, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            map.put("c", "faxian");
            map.put("a", "book-list-hotkeyword");
        }
    }

    @Override
    public final void hanler(JSONObject json) {
        if (!PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 26411, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(json);
            if (!JSONObject.NULL.equals(json)) {
                JSONObject data = json.optJSONObject("data");
                if (!JSONObject.NULL.equals(data)) {
                    JSONArray keywords = data.optJSONArray("hotKeywords");
                    if (!JSONObject.NULL.equals(keywords) && keywords.length() != 0) {
                        for (int i = 0; i < keywords.length(); i++) {
                            // optString turns entries that are not strings, such as numbers, into
                            // their text form before they are stored.
                            this.hotKeywords.add(keywords.optString(i));
                        }
                    }
                }
            }
        }
    }
}
