/*
 * Suggestion request that sends action=suggest with the URL-encoded keyword as key. It collects
 * the key field of each entry in the response's word array into suggestions.
 */
package com.dangdang.business.praise;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchSuggestRequest extends ApiRequest2
{
    public static ChangeQuickRedirect patchRedirect;
    private String keyword;
    private List<String> suggestions;

    public SearchSuggestRequest(Context context, String keyword)
    {
        super(context);
        suggestions = new ArrayList<>();
        this.keyword = keyword;
    }

    public final List<String> getSuggestions()
    {
        return suggestions;
    }

    @Override
    public final void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[] {
json
        }, this, patchRedirect, false, 1911, new Class[] {
JSONObject.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        super.hanler(json);
        JSONArray words = json.optJSONArray("word");
        // Skips a missing or empty word array, since JSONObject.NULL.equals is true for null.
        if (!JSONObject.NULL.equals(words) && words.length() != 0)
        {
            int length = words.length();
            for (int i = 0; i < length; i++)
            {
                String suggestion = words.optJSONObject(i).optString("key");
                // Results are appended and never cleared, so a reused request keeps its earlier
                // suggestions.
                suggestions.add(suggestion);
            }

        }
    }

    @Override
    public final void request(Map<String, String> map)
    {
        if (PatchProxy.proxy(new Object[] {
map
        }, this, patchRedirect, false, 1910, new Class[] {
            Map.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        super.request(map);
        map.put("action", "suggest");
        // A null or empty keyword sends an empty key rather than omitting it. Otherwise the
        // keyword is encoded with URLEncoder's one-argument form, which uses the platform default
        // charset; for example, a space becomes +.
        if (!TextUtils.isEmpty(keyword))
        {
            map.put("key", URLEncoder.encode(keyword));
            return;
        } else
        {
            map.put("key", "");
            return;
        }
    }
}
