/*
 * Fetches one page of answers for a question and parses them into AnswerItem objects. request puts
 * the action, controller, question id, page and a fixed page size into the parameter map before
 * handing it to ApiRequest.request. hanler then walks data.answer_list and appends one AnswerItem
 * per non-null entry to the list that getAnswers returns. A missing response, data object or array
 * leaves that list as it was.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.dangdang.buy2.productqa.model.AnswerItem;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 答案列表
 */
public final class AnswerListRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String questionId;
    private int pageSize;
    private int page;
    /**
     * Created once with the request and only appended to, so repeated hanler calls on one instance
     * accumulate answers.
     */
    private ArrayList<AnswerItem> answers = new ArrayList<>();

    public AnswerListRequest(Context context, String questionId, int page) {
        super(context);
        this.questionId = questionId;
        this.page = page;
        // Page size is fixed at 10; callers choose only the page number.
        this.pageSize = 10;
    }

    @Override
    public final void request(Map<String, String> request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 18305, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        request.put("a", "answer-list");
        request.put("c", "question");
        request.put("questionId", this.questionId);
        request.put("page", String.valueOf(this.page));
        request.put("pageSize", String.valueOf(this.pageSize));
        super.request(request);
    }

    @Override
    public final void hanler(JSONObject responseJO) {
        if (PatchProxy.proxy(new Object[]{responseJO}, this, changeQuickRedirect, false, 18306, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(responseJO);
        if (this.isNullJSONObject(responseJO)) {
            return;
        }
        JSONObject data = responseJO.optJSONObject("data");
        if (this.isNullJSONObject(data)) {
            return;
        }
        JSONArray arrays = data.optJSONArray("answer_list");
        if (this.isNullJSONArray(arrays)) {
            return;
        }
        int i = 0;
        for (int len = arrays.length(); i < len; ++i) {
            JSONObject jO = arrays.optJSONObject(i);
            // Null array slots are skipped, so there can be fewer answers than the array has
            // entries.
            if (this.isNullJSONObject(jO)) continue;
            AnswerItem answerItem = new AnswerItem();
            // optInt and optString return defaults for missing keys instead of throwing, so an
            // entry with missing fields still yields an item.
            answerItem.answerId = jO.optInt("answer_id");
            answerItem.questionId = jO.optInt("question_id");
            answerItem.answer = jO.optString("answer");
            answerItem.userId = jO.optInt("user_id");
            answerItem.userIcon = jO.optString("user_icon");
            answerItem.userName = jO.optString("user_name");
            answerItem.userType = jO.optString("user_type");
            answerItem.date = jO.optString("date");
            answerItem.helpfulNum = jO.optInt("helpful_num");
            answerItem.replyNum = jO.optInt("reply_num");
            answerItem.isLike = jO.optInt("is_like");
            this.answers.add(answerItem);
        }
    }

    public final ArrayList<AnswerItem> getAnswers() {
        return this.answers;
    }

}
