/*
 * Loads the question list for a product. request sends the product and main product ids with fixed
 * routing keys. hanler parses status, title, empty-state text and questions into private fields,
 * which the getters expose afterwards. Before any response, status is 1, the question list is
 * empty and both texts are null.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.QuestionFloor;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 结构化商详：问答
 */
public final class ProductQuestionRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String productId;
    private String mainProductId;
    private int status;
    private ArrayList<QuestionFloor.Question> questions;
    private String emptyText;
    private String title;

    /**
     * For a product that is its own main product.
     */
    public ProductQuestionRequest(Context context, String productId) {
        // Passes productId as both ids; for example, "123" is sent as productId=123 and
        // mainProductId=123.
        this(context, productId, productId);
    }

    public ProductQuestionRequest(Context context, String productId, String mainProductId) {
        super(context);
        this.status = 1;
        this.questions = new ArrayList<>();
        this.productId = productId;
        this.mainProductId = mainProductId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19191, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "product-question-list");
        params.put("c", "question");
        params.put("productId", this.productId);
        params.put("mainProductId", this.mainProductId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject request_jo) {
        if (PatchProxy.proxy(new Object[]{request_jo}, this, changeQuickRedirect, false, 19192, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(request_jo);
        // JSONObject.NULL.equals is true for null, so a null response ends parsing here and every
        // field keeps its previous value.
        if (JSONObject.NULL.equals(request_jo)) return;
        // status becomes -1 when the key is missing, so a callback can tell a missing status from
        // the initial 1.
        this.status = request_jo.optInt("status", -1);
        JSONObject data = request_jo.optJSONObject("data");
        if (JSONObject.NULL.equals(data)) return;
        this.emptyText = data.optString("empty");
        // The title falls back to "商品问答" only when the key is absent or null, whereas a missing
        // "empty" key gives emptyText "".
        this.title = data.optString("title", "商品问答");
        JSONArray questionArray = data.optJSONArray("question_list");
        if (!JSONObject.NULL.equals(questionArray)) {
            int length = questionArray.length();
            // Entries are appended and the list is not cleared first, so each handled response
            // adds to what is already held; entries that are not objects are skipped.
            for (int index = 0; index < length; index++) {
                JSONObject questionObject = questionArray.optJSONObject(index);
                if (!JSONObject.NULL.equals(questionObject)) {
                    QuestionFloor.Question question = new QuestionFloor.Question();
                    question.question_id = questionObject.optInt("question_id");
                    question.num = questionObject.optString("num");
                    question.question = questionObject.optString("question");
                    this.questions.add(question);
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter this request's state.
     */
    public final ArrayList<QuestionFloor.Question> getQuestions() {
        return this.questions;
    }

    public final String getEmptyText() {
        return emptyText;
    }
    
    public final String getTitle() {
    	return title;
    }

    public final int getStatus() {
        return status;
    }

}
