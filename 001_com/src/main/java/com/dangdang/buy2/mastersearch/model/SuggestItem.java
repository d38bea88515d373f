/*
 * Parses one suggestion entry: its link, its display text with highlight spans in a
 * ColorFontPosition, and an optional list of sub-keys, each with its own link. The constructor
 * sets kind 3. parser() casts its argument to JSONObject before delegating.
 */
package com.dangdang.buy2.mastersearch.model;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ColorFontPosition;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SuggestItem extends BaseFloor implements ResultParser
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public String linkUrl;
    public ColorFontPosition colorFontPosition;
    public List<SugKey> sugKeys;
    
    public SuggestItem()
    {
        type = 3;
    }
    
    @Override
    public void parser(final Object json)
    {
        parseJson((JSONObject) json);
    }
    
    public final void parseJson(final JSONObject json)
    {
        if(PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16917, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        linkUrl = json.optString("linkUrl");
        // A new ColorFontPosition is built on every parse, even when "sug" is absent (str is then
        // an empty string), so colorFontPosition is never null after parseJson.
        colorFontPosition = new ColorFontPosition();
        colorFontPosition.str = json.optString("sug");
        final JSONArray colorPos = json.optJSONArray("colorPos");
        // If the span array is missing or empty, colorPos is left unassigned.
        if(!CommonUtils.isEmptyJsonArray(colorPos))
        {
            colorFontPosition.colorPos = new ArrayList<>();
            for(int i = 0;i < colorPos.length();i++)
            {
                JSONObject item = colorPos.optJSONObject(i);
                if(!CommonUtils.isNullJson(item))
                {
                    ColorFontPosition.FontStyle fontStyle = new ColorFontPosition.FontStyle();
                    // start and length are copied as given, defaulting to 0 when absent, with no
                    // bounds check against str. For example, {"start":2,"length":3} is stored as
                    // start 2, length 3.
                    fontStyle.start = item.optInt("start");
                    fontStyle.length = item.optInt("length");
                    colorFontPosition.colorPos.add(fontStyle);
                }
            }
        }

        final JSONArray sugKeyArray = json.optJSONArray("sugKeys");
        // sugKeys stays unassigned when the array is empty. Null entries are skipped without
        // leaving gaps in the list.
        if(!CommonUtils.isEmptyJsonArray(sugKeyArray))
        {
            sugKeys = new ArrayList<>();
            for(int i = 0;i < sugKeyArray.length();i++)
            {
                JSONObject item = sugKeyArray.optJSONObject(i);
                if(!CommonUtils.isNullJson(item))
                {
                    SugKey sugKey = new SugKey();
                    sugKey.name = item.optString("name");
                    sugKey.linkUrl = item.optString("linkUrl");
                    sugKeys.add(sugKey);
                }
            }
        }
    }

    /**
     * A sub-key name paired with its own link.
     */
    public static class SugKey
    {
        public String name;
        public String linkUrl;
    }
}
