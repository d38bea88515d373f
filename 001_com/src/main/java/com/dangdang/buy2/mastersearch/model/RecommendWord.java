/*
 * Holds a search-box recommended word and its jump link, filled from a JSON object by parseJson.
 * parser() casts its argument to JSONObject first.
 */
package com.dangdang.buy2.mastersearch.model;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * @Description: 搜索框推荐词
 */

public class RecommendWord implements ResultParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String recWord;
    public String linkUrl;
    @Override public void parser(final Object json) {
        parseJson((JSONObject)json);
    }

    public final void parseJson(final JSONObject json)
    {
        if(PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16918, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        // optString yields an empty string, not null, for absent keys.
        recWord = json.optString("recWord");
        linkUrl = json.optString("linkUrl");
    }
}
