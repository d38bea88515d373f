/*
 * Fetches query suggestions for a keyword. setKeyword must be called before request() for the
 * "key" parameter to be sent; an empty keyword omits it. hanler() turns each non-null sugList
 * entry into a SuggestItem tagged with its array position. getSuggestions() returns null until a
 * response with a non-empty list has been handled.
 */
package com.dangdang.buy2.mastersearch.request;

import android.content.Context;

import com.dangdang.buy2.mastersearch.model.BaseFloor;
import com.dangdang.buy2.mastersearch.model.SuggestItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SuggestRequest extends ApiRequest
{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Reassigned only when a non-empty sugList arrives, so an empty later response leaves the
     * previous suggestions in place.
     */
    private List<BaseFloor> suggestions;
    
    public final void setKeyword(final String keyword)
    {
        this.keyword = keyword;
    }
    
    private String keyword;
    
    public SuggestRequest(Context context)
    {
        super(context);
    }
    
    @Override
    public final void request(final Map<String, String> filters)
    {
        if(PatchProxy.proxy(new Object[]{filters}, this, changeQuickRedirect, false, 16922, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        filters.put("type", "suggest");
        filters.put("device_id", "5");
        // A null or empty keyword sends the request without "key".
        if(!CommonUtils.isEmptyString(keyword))
            filters.put("key", keyword);
        super.request(filters);
    }
    
    @Override
    public final void hanler(final JSONObject json)
    {
        if(PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16923, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        // The base handler runs first, before the data is read.
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        if(CommonUtils.isNullJson(data))
        {
            return;
        }
        JSONArray jsonArray = data.optJSONArray("sugList");
        if(CommonUtils.isEmptyJsonArray(jsonArray))
        {
            return;
        }
        // A new list per non-empty response, replacing any earlier one.
        suggestions = new ArrayList<>();
        for(int i = 0;i < jsonArray.length();i++)
        {
            JSONObject item = jsonArray.optJSONObject(i);
            if(!CommonUtils.isNullJson(item))
            {
                SuggestItem suggest = new SuggestItem();
                suggest.parseJson(item);
                // index is the raw array position, so skipped nulls leave gaps. For example,
                // entries [a, null, b] get indexes 0 and 2.
                suggest.index = i;
                suggestions.add(suggest);
            }
        }
    }
    
    public final List<BaseFloor> getSuggestions()
    {
        return suggestions;
    }
    
    @Override
    public final String getGatewayUrl(final Map<String, String> filters)
    {
        // Same path as SearchWordRequest; only "type" = "suggest" distinguishes the call.
        return "/ddse/suggest/querysearch?";
    }
    
    @Override
    public final String getMockUrl()
    {
        return "/search/searchsug";
    }
}
