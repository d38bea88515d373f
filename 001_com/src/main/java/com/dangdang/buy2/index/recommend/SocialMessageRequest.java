/*
 * Fetches the home social message. When the reply holds a data object, it stores the content, pic
 * and jump values in a ProductList with status 0. request adds no parameters of its own, and the
 * endpoint comes from getGatewayUrl. Callers read the result through getMessage, which stays null
 * until such a reply arrives.
 */
package com.dangdang.buy2.index.recommend;

import android.content.Context;

import com.dangdang.buy2.index.model.ProductList;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class SocialMessageRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private, and null until a reply with a data object has been handled.
     */
    ProductList message;

    public final ProductList getMessage() {
        return this.message;
    }

    public SocialMessageRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect,
                false, 13615, new Class[]{Map.class}, Void.TYPE).isSupported) {
            // Unlike the other requests in this package, no query keys are added here.
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, patchRedirect,
                false, 13616, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(response);
            if (!JSONObject.NULL.equals(response)) {
                JSONObject data = response.optJSONObject("data");
                // A missing data object leaves message unchanged instead of clearing it.
                if (!JSONObject.NULL.equals(data)) {
                    this.message = new ProductList();
                    this.message.status = 0;
                    this.message.subTitle = data.optString("content");
                    this.message.titleText = data.optString("pic");
                    this.message.moreUrl = data.optString("jump");
                }
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/mservice-web/messageFetch/dangHomeSocialMesssage?";
    }
}
