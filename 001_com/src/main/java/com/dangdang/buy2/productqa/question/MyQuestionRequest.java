/*
 * Loads the questions the user has asked ("my-question"). The base class puts page and pageSize,
 * and this class adds the controller and action. hanler replaces questions with a QaItem per
 * non-null entry of data.question_list, reading the same seven fields as the follow list,
 * product_icon included. getTag returns "my-question".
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

public final class MyQuestionRequest extends MyQuestionListRequest {
    public static ChangeQuickRedirect changeQuickRedirect43;

    public MyQuestionRequest(Context context, int page) {
        super(context, page);
    }

    @Override
    public final void request(Map<String, String> request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect43, false, 18316, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        super.request(request);
        request.put("c", "question");
        request.put("a", "my-question");
    }

    @Override
    public final void hanler(JSONObject responseJO) {
        if (PatchProxy.proxy(new Object[]{responseJO}, this, changeQuickRedirect43, false, 18317, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(responseJO);
        // A null response or data object returns before the list is rebuilt, so questions keeps
        // its previous value.
        if (this.isNullJSONObject(responseJO)) {
            return;
        }
        JSONObject data = responseJO.optJSONObject("data");
        if (this.isNullJSONObject(data)) {
            return;
        }
        JSONArray questionList = data.optJSONArray("question_list");
        // A PatchProxy check on the parsed array can stop here, with the same effect.
        if (PatchProxy.proxy(new Object[]{questionList}, this, changeQuickRedirect43, false, 18318, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        int i = 0;
        // When question_list is missing, len is 0 and questions becomes a new empty list.
        int len = questionList == null ? 0 : questionList.length();
        this.questions = new ArrayList<>();
        for (; i < len; ++i) {
            JSONObject jsonObject = questionList.optJSONObject(i);
            // Null entries are skipped; other entries become items even when fields are missing,
            // since optString falls back to a default.
            if (this.isNullJSONObject(jsonObject)) continue;
            QaItem question = new QaItem();
            question.question = jsonObject.optString("question");
            question.answer = jsonObject.optString("answer");
            question.date = jsonObject.optString("date");
            question.num = jsonObject.optString("num");
            question.productIcon = jsonObject.optString("product_icon");
            question.pid = jsonObject.optString("pid");
            question.questionId = jsonObject.optString("question_id");
            this.questions.add(question);
        }
    }

    @Override
    public final String getTag() {
        return "my-question";
    }

}
