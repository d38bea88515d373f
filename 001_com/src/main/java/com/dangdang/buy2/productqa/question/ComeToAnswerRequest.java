/*
 * Fetches the questions waiting for the current user to answer, reusing MyQuestionListRequest for
 * construction and base parameters. request lets the parent fill the map first, then sets
 * controller "question" and the action from getTag, so these two values replace anything the
 * parent put under the same keys. hanler walks response.data.question_list, and hanlerQuestions
 * turns each object into a QaItem stored in the inherited questions field.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dangdang.buy2.productqa.model.QaItem;

/**
 * 待回答问题
 */
public final class ComeToAnswerRequest extends MyQuestionListRequest {

	public static ChangeQuickRedirect patchRedirect;

	public ComeToAnswerRequest(Context context, int status) {
		super(context, status);
	}

	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[] { param }, this, patchRedirect, false, 18322, new Class[] { Map.class }, void.class).isSupported) {
			return;
		}
		super.request(param);
		param.put("c", "question");
		param.put("a", getTag());
	}

	@Override
	public final void hanler(JSONObject jo) {
		if (PatchProxy.proxy(new Object[] { jo }, this, patchRedirect, false, 18323, new Class[] { JSONObject.class }, void.class).isSupported) {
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
		hanlerQuestions(data.optJSONArray("question_list"));
	}

	private void hanlerQuestions(JSONArray jArray) {
		if (PatchProxy.proxy(new Object[] { jArray }, this, patchRedirect, false, 18324, new Class[] { JSONArray.class }, void.class).isSupported) {
			return;
		}
		// A missing array gives size 0, so questions is still replaced by a fresh empty list. A
		// response without a data object never reaches here and leaves questions as it was.
		int size = jArray == null ? 0 : jArray.length();
		this.questions = new ArrayList<QaItem>();
		for (int i = 0; i < size; i++) {
			JSONObject dataJson = jArray.optJSONObject(i);
			// Entries that are not JSON objects are skipped, so questions can hold fewer items
			// than the array length.
			if (isNullJSONObject(dataJson)) {
				continue;
			}
			QaItem qaItem = new QaItem();
			qaItem.question = dataJson.optString("question");
			qaItem.productIcon = dataJson.optString("product_icon");
			qaItem.productInfo = dataJson.optString("product_info");
			qaItem.date = dataJson.optString("date");
			qaItem.num = dataJson.optString("num");
			qaItem.pid = dataJson.optString("pid");
			qaItem.questionId = dataJson.optString("question_id");
			questions.add(qaItem);
		}
	}

	@Override
	public final String getTag() {
		return "come-to-answer";
	}

}
