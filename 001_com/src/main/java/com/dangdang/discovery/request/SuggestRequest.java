/*
 * Requests search suggestions for a keyword and collects the suggested words from the reply. The
 * constructor fixes the keyword, and request adds the action and the encoded key. Hanler appends
 * each entry's "key" string to a list that getSuggestions exposes.
 */
package com.dangdang.discovery.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SuggestRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created once and never cleared, so each parsed reply appends to the results of earlier ones.
     */
    private List<String> suggestions;
    private String keyword;

    public SuggestRequest(Context context, String searchKey) {
        super(context);
        suggestions = new ArrayList<>();
        keyword = searchKey;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, quickRedirect, false, 25788, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", "suggest");
        // A null or empty keyword is sent as an empty key rather than being encoded.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("key", URLEncoder.encode(keyword));
        } else {
            params.put("key", "");
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[] { jsonObject }, this, quickRedirect, false, 25789, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // Nothing is added when "word" is missing, is not an array, or is empty.
        JSONArray wordJsons = jsonObject.optJSONArray("word");
        if (!(JSONObject.NULL.equals(wordJsons) || wordJsons.length() == 0)) {
            int wordLen = wordJsons.length();
            for (int i = 0; i < wordLen; i++) {
                JSONObject wordJson = wordJsons.optJSONObject(i);
                String word = wordJson.optString("key");
                this.suggestions.add(word);
            }
        }
    }

    /**
     * Returns the list itself, so words added by later parses show up for any caller already
     * holding it.
     */
    public final List<String> getSuggestions() {
        return suggestions;
    }
}
