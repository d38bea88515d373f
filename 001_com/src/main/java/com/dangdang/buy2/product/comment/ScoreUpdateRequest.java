/*
 * Sends an edit of an existing review's content and score, then reads back a result code and
 * message. request fills the query with the route keys c=comment and a=update-content-of-score,
 * plus fields from the ProductScore given to the constructor, and hands it to ApiRequest. hanler
 * lets the base class handle the reply first, then reads code and tips from its data object.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;

import com.dangdang.buy2.model.ProductScore;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description 修改评论内容
 */
public final class ScoreUpdateRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of every field sent; request reads it without null checks.
     */
    private ProductScore score;
    /**
     * 接口返回 data 中的 code，缺省为 0
     */
    public int code;
    /**
     * 接口返回 data 中的提示文案
     */
    public String tips;

    public ScoreUpdateRequest(Context context, ProductScore score) {
        super(context);
        this.score = score;
    }

    @Override
    public final void request(Map<String, String> query) {
        if (PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 17968, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        query.put("c", "comment");
        query.put("a", "update-content-of-score");
        query.put("productId", score.product_id);
        query.put("mainProductId", score.main_product_id);
        query.put("commentId", score.comment_id);
        // The score is cut to an int and sent as text, so 4.5 is sent as "4".
        query.put("score", (int) score.score + "");
        try {
            // The content is URL-encoded as UTF-8 here. If encoding throws, commentContent is left
            // out and the request is still sent.
            query.put("commentContent", URLEncoder.encode(score.content, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        query.put("lastCreateDate", score.create_date);
        query.put("productMedium", score.product_medium);
        query.put("productCategory", score.product_category);
        super.request(query);
    }

    @Override
    public final void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 17969, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        super.hanler(result);
        JSONObject mdata = result.optJSONObject("data");
        // JSONObject.NULL.equals(null) is true, so when data is missing or not an object, code and
        // tips keep their previous values.
        if (!JSONObject.NULL.equals(mdata)) {
            // code falls back to 0 when absent, and optString yields an empty string when tips is
            // absent.
            code = mdata.optInt("code", 0);
            tips = mdata.optString("tips");
        }
    }


}
