/*
 * Loads the questions surrounding one question of a product and remembers where that question
 * falls. request sends productId and questionId under action question-list-around. hanler turns
 * each entry of the top-level data array into a QuestionRecord and records the matching position,
 * which getQuestions and getSelectedIndex expose.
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
 * 查看周围问题的Request
 */
public final class QuestionAroundRequest extends ApiRequest {

	public static ChangeQuickRedirect patchRedirect;

	public QuestionAroundRequest(Context p_context, String pid, String questionId) {
		super(p_context);
		this.pid = pid;
		this.questionId = questionId;
	}

	@Override
	public final void request(Map<String, String> param) {
		if (PatchProxy.proxy(new Object[] { param }, this, patchRedirect, false, 18331, new Class[] { Map.class }, void.class).isSupported) {
			return;
		}
		param.put("a", "question-list-around");
		param.put("c", "question");
		param.put("productId", pid);
		param.put("questionId", questionId);
		super.request(param);
	}

	@Override
	public final void hanler(JSONObject jo) {
		if (PatchProxy.proxy(new Object[] { jo }, this, patchRedirect, false, 18332, new Class[] { JSONObject.class }, void.class).isSupported) {
			return;
		}
		super.hanler(jo);
		if (isNullJSONObject(jo)) {
			return;
		}
		JSONArray jArray = jo.optJSONArray("data");
		if (isNullJSONArray(jArray)) {
			return;
		}
		if (!isNullJSONArray(jArray)) {
			int size = jArray.length();
			for (int i = 0; i < size; i++) {
				JSONObject dataJson = jArray.optJSONObject(i);
				if (isNullJSONObject(dataJson)) {
					continue;
				}
				QuestionRecord record = new QuestionRecord();
				record.questionTitle = dataJson.optString("question_id");
				record.questionContent = dataJson.optString("question");
				record.productId = dataJson.optString("date");
				// A missing count falls back to the explicit default 0, and is_follow falls back
				// to 0 as well.
				record.answerNum = dataJson.optInt("count", 0);
				record.status = dataJson.optInt("is_follow");
				questions.add(record);
				// The numeric question_id is turned into text and compared with the id passed in.
				// For example, 57 becomes "57", which matches a questionId of "57". If nothing
				// matches, selectedIndex stays 0; if several entries match, the last one wins.
				if (String.valueOf(dataJson.optInt("question_id")).equals(questionId)) {
					selectedIndex = i;
				}
			}
		}
	}

	public final ArrayList<QuestionRecord> getQuestions() {
		return questions;
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Records are appended to this list and it is never cleared, so it only grows while the
	 * request object lives.
	 */
	private ArrayList<QuestionRecord> questions = new ArrayList<QuestionRecord>();
	private int selectedIndex = 0;

	private String pid;
	private String questionId;

}
