/*
 * Loads the user's "my-answer" question list. The base class adds page and pageSize, and this
 * class adds the controller and action. hanler rebuilds the questions list from
 * data.question_list, one QaItem per non-null entry. getTag returns "my-answer", which tells it
 * apart from the my-question and my-follow requests that share the same base.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.dangdang.buy2.productqa.model.QaItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MyAnswerRequest extends MyQuestionListRequest {
    public static ChangeQuickRedirect changeQuickRedirect41;

    public MyAnswerRequest(Context context, int page) {
        super(context, page);
    }

    @Override
    public final void request(Map<String, String> request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect41, false, 18309, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        super.request(request);
        request.put("c", "question");
        request.put("a", "my-answer");
    }

    @Override
    public final void hanler(JSONObject responseJO) {
        if (PatchProxy.proxy(new Object[]{responseJO}, this, changeQuickRedirect41, false, 18310, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(responseJO);
        if (this.isNullJSONObject(responseJO)) {
            return;
        }
        JSONObject data = responseJO.optJSONObject("data");
        // A missing data object returns before the list is rebuilt, so questions keeps its
        // previous value.
        if (this.isNullJSONObject(data)) {
            return;
        }
        JSONArray questionList = data.optJSONArray("question_list");
        // A second PatchProxy check, keyed on the parsed array, can end parsing before the list is
        // rebuilt.
        if (PatchProxy.proxy(new Object[]{questionList}, this, changeQuickRedirect41, false, 18311, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        int i = 0;
        // A missing question_list gives a length of 0, so questions becomes a new empty list.
        int len = questionList == null ? 0 : questionList.length();
        this.questions = new ArrayList<>();
        for (; i < len; ++i) {
            // questionList is non-null here, because len is 0 whenever it is null.
            JSONObject jsonObject = questionList.optJSONObject(i);
            if (this.isNullJSONObject(jsonObject)) continue;
            QaItem question = new QaItem();
            question.question = jsonObject.optString("question");
            question.date = jsonObject.optString("date");
            question.num = jsonObject.optString("num");
            question.pid = jsonObject.optString("pid");
            question.questionId = jsonObject.optString("question_id");
            // Only these six fields are read; unlike the my-question and my-follow parsers,
            // product_icon is not set.
            question.answer = jsonObject.optString("answer");
            this.questions.add(question);
        }
    }

    @Override
    public final String getTag() {
        return "my-answer";
    }

}
