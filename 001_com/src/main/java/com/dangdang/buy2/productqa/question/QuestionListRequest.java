/*
 * Fetches one page of a product's questions. request sends productId, page and pageSize under
 * action question-list. hanler reads the total count and the question_list array from
 * response.data, and hanlerQuestions appends one QuestionRecord per entry to the list returned by
 * getQuestions.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dangdang.buy2.productqa.model.QuestionRecord;
import com.dangdang.request.ApiRequest;

/**
 * 问大家列表请求
 */
public final class QuestionListRequest extends ApiRequest {

	public static ChangeQuickRedirect patchRedirect;

	public QuestionListRequest(Context context, String productId, int page) {
		super(context);
		this.productId = productId;
		this.page = page;
		// The page size is set only here and has no setter, so every request asks for 10 items.
		pageSize = 10;
	}

	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[] { param }, this, patchRedirect, false, 18329, new Class[] { Map.class }, void.class).isSupported) {
			return;
		}
		param.put("a", "question-list");
		param.put("c", "question");
		param.put("productId", productId);
		param.put("page", String.valueOf(page));
		param.put("pageSize", String.valueOf(pageSize));
		super.request(param);
	}

	@Override
	public final void hanler(JSONObject jo) {
		if (PatchProxy.proxy(new Object[] { jo }, this, patchRedirect, false, 18330, new Class[] { JSONObject.class }, void.class).isSupported) {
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
		// total stays 0 when data is missing or has no total key.
		total = data.optInt("total");
		hanlerQuestions(data.optJSONArray("question_list"));
	}

	protected void hanlerQuestions(JSONArray jArray) {
		// A null or missing array returns early and leaves questions empty. Entries that are not
		// objects are skipped, so the list can be shorter than the array.
		if (isNullJSONArray(jArray)) {
			return;
		}
		int size = jArray.length();
		for (int i = 0; i < size; i++) {
			JSONObject dataJson = jArray.optJSONObject(i);
			if (isNullJSONObject(dataJson)) {
				continue;
			}
			QuestionRecord record = new QuestionRecord();
			record.date = dataJson.optString("answer");
			record.productId = dataJson.optString("date");
			record.helpfulNum = dataJson.optInt("num");
			record.questionContent = dataJson.optString("question");
			record.questionTitle = dataJson.optString("question_id");
			questions.add(record);
		}
	}

	public final int getTotal() {
		return total;
	}

	public final ArrayList<QuestionRecord> getQuestions() {
		return questions;
	}

	private int total = 0;
	private ArrayList<QuestionRecord> questions = new ArrayList<QuestionRecord>();
	private int page;
	private String productId;
	private int pageSize;
}
