/*
 * Fetches the hot words for one category code and appends each word, link and link type to a
 * HotWordList that lives as long as the request. request() sends the code as cate. hanler() reads
 * the content array and getHotWordList() exposes the result.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.HotWordList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询分类下的热词
 */
public final class CategoryHotWordRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HotWordList hotWordList;
    /**
     * 分类ID
     */
    private String categoryCode = "";
    public CategoryHotWordRequest(final Context context, String categoryCode) {
        super(context);
		// Created once per request object. hanler() appends to it, so entries from repeated
		// replies pile up unless content turns out absent.
		hotWordList = new HotWordList();
		this.categoryCode = categoryCode;
	}

    @Override
    public void request(Map<String, String> data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32275, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		data.put("action", "get_category_hotword");
        // A null or empty code is sent as an empty cate value.
        data.put("cate", TextUtils.isEmpty(categoryCode) ? "" : categoryCode);

		super.request(data);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
		if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32276, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(jsonObject);
		JSONArray hotWordsJson = jsonObject.optJSONArray("content");
		// optJSONArray returns null for a missing or non-array content, and JSONObject.NULL.equals
		// treats null as equal. Such a reply empties the list and stops.
		if (JSONObject.NULL.equals(hotWordsJson)) {
			hotWordList.wordList.clear();
			return;
		}

		// New words are appended after any kept from earlier replies.
		for (int i = 0, count = hotWordsJson.length(); i < count; i++)
		{
			JSONObject hotWordJson = hotWordsJson.optJSONObject(i);
			// Missing or non-object entries are skipped, since NULL.equals also matches null.
			if (JSONObject.NULL.equals(hotWordJson))
			{
				continue;
			}
			HotWordList.HotWord hotWord = new HotWordList.HotWord();
			hotWord.word = hotWordJson.optString("hot_word", "");
			hotWord.wordLink = hotWordJson.optString("link_url", "");
			hotWord.wordType = hotWordJson.optString("link_type", "");
			hotWordList.wordList.add(hotWord);
		}
    }

    public HotWordList getHotWordList()
    {
        return hotWordList;
    }
}
