/*
 * Gets suggested questions for a keyword typed against a product. request sends productId and
 * keyword under action question-association. hanler finds response.data.question_list, and
 * hanlerSuggests maps each entry into a QaProductInfo appended to the public suggestions list,
 * which callers read directly.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dangdang.buy2.productqa.model.QaProductInfo;
import com.dangdang.request.ApiRequest;

/**
 * 联想问题
 */
public final class QuestionSuggestRequest extends ApiRequest {

	public static ChangeQuickRedirect patchRedirect;

	public QuestionSuggestRequest(Context context, String productId, String keyword) {
		super(context);
		this.productId = productId;
		this.keyword = keyword;
	}

	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[] { param }, this, patchRedirect, false, 18327, new Class[] { Map.class }, void.class).isSupported) {
			return;
		}
		param.put("c", "question");
		param.put("a", "question-association");
		param.put("productId", productId);
		// The keyword is passed as given, without the URLEncoder step that the write and answer
		// requests apply to their content.
		param.put("keyword", keyword);		
		super.request(param);
	}

	@Override
	public final void hanler(JSONObject jo) {
		if (PatchProxy.proxy(new Object[] { jo }, this, patchRedirect, false, 18328, new Class[] { JSONObject.class }, void.class).isSupported) {
			return;
		}
		super.hanler(jo);
		if (isNullJSONObject(jo)) {
			return;
		}
		JSONObject data = jo.optJSONObject("data");
		if (isNullJSONObject(data)) {
			return;
		}
		hanlerSuggests(data.optJSONArray("question_list"));
	}

	/********************************************************************************
	 * 取得联想问题
	 *******************************************************************************/
	private void hanlerSuggests(JSONArray suggestsJson) {
		// A null or missing array leaves suggestions empty. There is no separate error flag, so an
		// empty list is the only sign that nothing was suggested.
		if (isNullJSONArray(suggestsJson)) {
			return;
		}
		int size = suggestsJson.length();
		for (int i = 0; i < size; i++) {
			JSONObject suggestJson = suggestsJson.optJSONObject(i);
			if (isNullJSONObject(suggestJson)) {
				continue;
			}
			QaProductInfo info = new QaProductInfo();
			// Every field is read with optString, so numeric values arrive as text (an
			// answer_count of 12 becomes "12"), and a missing key becomes an empty string.
			info.name = suggestJson.optString("question_id");
			info.picUrl = suggestJson.optString("question");
			info.price = suggestJson.optString("keyword");
			info.brand =suggestJson.optString("highlight_label"); 
			info.category = suggestJson.optString("answer_count");
			
			suggestions.add(info);
		}
	}

	public ArrayList<QaProductInfo> suggestions = new ArrayList<QaProductInfo>();

	/** 商品Id */
	private String productId;
	/** 关键词 */
	private String keyword;

}
