/*
 * Sends the set-wish action for an article with a wish type. It then keeps the top-level errorCode
 * and errorMsg strings from the response in public fields for the caller to check.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

import com.dangdang.request.ApiRequest;

/**
 * 功能：设置wish
 */
public final class SetWishRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String errorCode;
    public String errorMsg;
    // 内容id
    private String articleId;
    // wish类型
    private String wishType;

    public SetWishRequest(Context context, String articleId, String wishType) {
        super(context);

        this.articleId = articleId;
        this.wishType = wishType;
    }

    @Override
    public void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, (Object) this, changeQuickRedirect, false, 28056, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("a", "set-wish");
        param.put("c", "feedlist");

        param.put("article_id", articleId);
        param.put("wish_type", wishType);
        param.put("result_format", "1");

        super.request(param);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, (Object) this, changeQuickRedirect, false, 28057, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        if (jsonObject != null) {
            // Missing keys give "", not null, and both values are read from the top level rather
            // than from a data object. A null response leaves both fields as they were, which is
            // null on a new object.
            this.errorCode = jsonObject.optString("errorCode", "");
            this.errorMsg = jsonObject.optString("errorMsg", "");
        }
    }
}
