/*
 * Parses a hot-word floor out of a JSON object. The title and the more-switch are read directly,
 * and each non-null entry of the "words" array becomes a HotWord with a 1-based position. parser()
 * is the untyped entry point: it casts to JSONObject, so any other argument throws
 * ClassCastException. Nothing here sets type, so the caller must assign it.
 */
package com.dangdang.buy2.mastersearch.model;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: 热词
 */

public class HotWords extends BaseFloor implements ResultParser
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;    // 热词模块标题
    public List<HotWord> words; // 热搜词列表
    public boolean hasMore; // 更多模块开关

    @Override
    public void parser(final Object json)
    {
        parseJson((JSONObject) json);
    }

    public static class HotWord
    {
        public String word;    // 关键词
        public String icon; // 关键词上的标签地址
        public String linkUrl; // 跳转地址
        public int position;    //词条位置
    }

    public final void parseJson(final JSONObject json)
    {
        // When the PatchProxy check reports a supported patch, the patched code has already run
        // and this body is skipped.
        if(PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16916, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        title = json.optString("title");
        hasMore = json.optBoolean("hasMore");
        final JSONArray array = json.optJSONArray("words");
        // For an array that CommonUtils reports as empty, words is not assigned and stays null on
        // a fresh object.
        if(!CommonUtils.isEmptyJsonArray(array))
        {
            words = new ArrayList<>(20);
            for(int i = 0;i < array.length();i++)
            {
                JSONObject item = array.optJSONObject(i);
                if(!CommonUtils.isNullJson(item))
                {
                    HotWord hotWord = new HotWord();
                    hotWord.word = item.optString("word");
                    hotWord.icon = item.optString("icon");
                    hotWord.linkUrl = item.optString("linkUrl");
                    // Position comes from the raw array index, so skipped null entries still
                    // count. For example, with entry 1 null, entry 2 gets position 3.
                    hotWord.position = i + 1;
                    words.add(hotWord);
                }
            }
        }
    }
}
