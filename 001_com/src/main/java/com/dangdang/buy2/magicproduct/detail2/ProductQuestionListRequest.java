/*
 * Fetches the question list for a product and keeps the parsed result in fields read through
 * getters. request sends the product and main product ids with fixed action keys. hanler records
 * the status, then the empty-state text and title, then appends one item per question object. Each
 * stage returns early when its part of the response is missing, so later fields keep their earlier
 * values.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.ProductQaModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductQuestionListRequest extends ApiRequest {
    /**
     * full path of this class: com.dangdang.buy2.magicproduct.detail2.ProductQuestionListRequest
     */
    public static ChangeQuickRedirect quickRedirect;
    private String productId;
    private String mainProductId;
    private String emptyText;
    /**
     * Starts at 1 before any response; hanler overwrites it, using -1 when the status key is
     * missing.
     */
    private int status = 1;
    private String title;
    /**
     * Never null and never cleared here, so a second handled response appends to the items of the
     * first.
     */
    private ArrayList<ProductQaModel.QaItem> items = new ArrayList<>();

    public ProductQuestionListRequest(Context context, String productId, String mainProductId) {
        super(context);

        this.productId = productId;
        this.mainProductId = mainProductId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16240, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        params.put("a", "product-question-list");
        params.put("c", "question");
        params.put("productId", productId);
        params.put("mainProductId", mainProductId);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, quickRedirect, false, 16241, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.hanler(json);
        if (JSONObject.NULL.equals(json)) {
            return;
        }
        status = json.optInt("status", -1);
        final JSONObject data = json.optJSONObject("data");
        if (JSONObject.NULL.equals(data)) {
            return;
        }
        emptyText = data.optString("empty");
        // The built-in default applies only when the title key is missing.
        title = data.optString("title", "商品问答");
        final JSONArray questionArray = data.optJSONArray("question_list");
        if (JSONObject.NULL.equals(questionArray)) {
            return;
        }
        int questionCount = questionArray.length();
        ProductQaModel.QaItem qaItem = null;
        for (int i = 0; i < questionCount; i++) {
            qaItem = null;
            final JSONObject questionItem = questionArray.optJSONObject(i);
            if (JSONObject.NULL.equals(questionItem)) {
                // Non-object entries are skipped, so indexes in items need not match positions in
                // the array.
                continue;
            }
            qaItem = new ProductQaModel.QaItem();
            // optInt gives 0 when question_id is missing or not numeric.
            qaItem.index = questionItem.optInt("question_id");
            qaItem.question = questionItem.optString("question");
            qaItem.answer = questionItem.optString("num");
            items.add(qaItem);
        }
    }

    public final ArrayList<ProductQaModel.QaItem> getItems() {
        return items;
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
