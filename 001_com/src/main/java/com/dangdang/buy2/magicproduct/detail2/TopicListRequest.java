/*
 * Fetches the topic list for one product and turns it into a ProductQuestionModel read through
 * getQuestionModel. hanler replaces the model on every response, so the getter returns a fresh
 * object after each one. The data object fills the header fields, and each topic object adds one
 * QuestionItem.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.ProductQuestionModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TopicListRequest extends ApiRequest {
    /**
     * full path of this class: com.dangdang.buy2.magicproduct.detail2.TopicListRequest
     */
    public static ChangeQuickRedirect quickRedirect;
    private String productId;

    public TopicListRequest(Context context, String productId) {
        super(context);

        this.productId = productId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16232, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("productId", productId);
        params.put("c", "topic");
        params.put("a", "get-topic-list");

        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 16233, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        final JSONObject data = json.optJSONObject("data");
        // The model is replaced before the data check, so a response without data leaves a new,
        // unfilled model rather than the previous one.
        questionModel = new ProductQuestionModel();
        if (data != null) {
            questionModel.title = data.optString("title");
            questionModel.subtitle = data.optString("subtitle");
            // Header values are stored by position: icon_url goes to tip and topic_jump_url to
            // footer.
            questionModel.tip = data.optString("icon_url");
            questionModel.footer = data.optString("topic_jump_url");
            final JSONArray array = data.optJSONArray("topic_list");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject object = array.optJSONObject(i);
                    ProductQuestionModel.QuestionItem item = null;
                    if (object != null) {
                        item = new ProductQuestionModel.QuestionItem();
                        // Topic fields reuse the question item slots: num in question, topic_id in
                        // answer, topic_name in author and the jump url in time.
                        item.question = object.optString("num");
                        item.answer = object.optString("topic_id");
                        item.author = object.optString("topic_name");
                        item.time = object.optString("topic_jump_url");
                    }
                    // Null entries leave item null and are skipped, so the list may be shorter
                    // than the array.
                    if (item != null) {
                        questionModel.questions.add(item);
                    }
                }
            }

        }
    }

    /**
     * Starts as a new model, so the getter returns non-null even before any response.
     */
    private ProductQuestionModel questionModel = new ProductQuestionModel();

    public final ProductQuestionModel getQuestionModel() {
        return questionModel;
    }
}
