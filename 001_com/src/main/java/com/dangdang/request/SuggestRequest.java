/*
 * Fetches search suggestions for a typed keyword and flattens them into one list of keyword and
 * category entries. request caps and URL-encodes the keyword. hanler appends a KeySuggestInfo for
 * each suggested word and, right after the first word, a CategorySuggestInfo for each category row
 * tied to that word. The keyword field is shared, and hanler overwrites it with the first
 * suggested key.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.BaseSuggestInfo;
import com.dangdang.buy2.model.CategorySuggestInfo;
import com.dangdang.buy2.model.KeySuggestInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SuggestRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String keyword = "";
    private List<BaseSuggestInfo> suggestList;

    public SuggestRequest(Context context, String keyword) {
        super(context);
        this.keyword = keyword;
        // The list is created once and hanler only appends to it, so a second response adds to the
        // earlier entries.
        this.suggestList = new ArrayList<>();
    }

    public final List<BaseSuggestInfo> getSuggestList() {
        return this.suggestList;
    }

    @Override
    public final void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 32990, new Class[]{
                Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("action", "suggest");
        // Keywords of 150 or more characters are cut to the first 150. A 200-character entry is
        // sent as characters 0 to 149, and the field keeps the shortened text.
        if (this.keyword.length() >= 150) {
            this.keyword = this.keyword.substring(0, 150);
        }
        param.put("key", URLEncoder.encode(this.keyword));
        super.request(param);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 32991, new Class[]{
                JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        JSONArray words = data.optJSONArray("word");
        // NULL.equals also matches a missing array, so an absent or empty word list leaves the
        // list unchanged.
        if ((!JSONObject.NULL.equals(words)) && (words.length() != 0)) {
            for (int i = 0; i < words.length(); i++) {
                JSONObject jsonWord = words.optJSONObject(i);
                KeySuggestInfo wi = new KeySuggestInfo();
                wi.mKey = jsonWord.optString("key");
                wi.mCount = jsonWord.optInt("count");
                this.suggestList.add(wi);
                if (i == 0) {
                    this.keyword = jsonWord.optString("key");
                    JSONArray categorys = data.optJSONArray("category");
                    // For example, words [a, b] and one category row give the order a, then the
                    // row keyed to a, then b.
                    if ((!JSONObject.NULL.equals(categorys)) && (categorys.length() != 0)) {
                        for (int j = 0; j < categorys.length(); j++) {
                            try {
                                CategorySuggestInfo ci = new CategorySuggestInfo();
                                ci.mKey = this.keyword;
                                ci.mCategoryPath = categorys.optJSONArray(j).getString(0);
                                ci.mCategoryPathDes = categorys.optJSONArray(j).getString(1);
                                ci.mCategoryId = categorys.optJSONArray(j).getString(2);
                                // Each row is read as [path, description, id, flag], and a flag of
                                // 0 marks a book category. A row with too few or mistyped fields
                                // is skipped by the catch.
                                ci.mIsBook = categorys.optJSONArray(j).getInt(3) == 0;
                                this.suggestList.add(ci);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
