/*
 * Asks the server whether the user may answer a given question about a product. request puts the
 * action, controller, productId and questionId before calling ApiRequest.request. hanler copies
 * status and msg from the response, and isAnswerable is true only when status is 0.
 */
package com.dangdang.buy2.productqa.question;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 回答权限
 */
public final class RightToAnswerRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String productId;
    private String questionId;
    /**
     * Defaults are status 1 (not answerable) and the purchase-required message; they hold until a
     * non-null response is handled.
     */
    private int status = 1;
    private String msg = "近期购买过的用户才能回答哦～";

    public RightToAnswerRequest(Context context, String productId, String questionId) {
        super(context);
        this.productId = productId;
        this.questionId = questionId;
    }

    @Override
    public final void request(Map<String, String> request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 18307, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        request.put("a", "right-to-answer");
        request.put("c", "question");
        request.put("productId", this.productId);
        request.put("questionId", this.questionId);
        super.request(request);
    }

    @Override
    public final void hanler(JSONObject responseJO) {
        if (PatchProxy.proxy(new Object[]{responseJO}, this, changeQuickRedirect, false, 18308, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(responseJO);
        if (this.isNullJSONObject(responseJO)) {
            return;
        }
        // optInt gives 0 when status is missing or not a number, and isAnswerable reads 0 as
        // answerable.
        this.status = responseJO.optInt("status");
        // msg is replaced together with status, so the default text is lost once a response object
        // is parsed.
        this.msg = responseJO.optString("msg");
    }

    public final boolean isAnswerable() {
        return this.status == 0;
    }

    public final String getMessage() {
        return this.msg;
    }

}
