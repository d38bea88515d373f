/*
 * Requests the home pop-up content and reduces the reply to a ProductList with status 1, holding
 * data.content and data.image_url. The result is read through getMessage once hanler has run. It
 * stays null when the reply has no data object.
 */
package com.dangdang.buy2.index.recommend;

import android.content.Context;

import com.dangdang.buy2.index.model.ProductList;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class HomePopRequest extends ApiRequest {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private, and null until a reply with a data object arrives.
     */
    ProductList message;

    public final ProductList getMessage() {
        return this.message;
    }

    public HomePopRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect,
                false, 13617, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(params);
            params.put("c", "recommend");
            params.put("a", "home-pop");
            params.put("source", "home-pop");
        }
    }

    @Override
    public final void hanler(JSONObject response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, patchRedirect,
                false, 13618, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(response);
            // JSONObject.NULL.equals is true both for null and for the NULL sentinel, so these
            // checks skip a missing response or a missing data object.
            if (!JSONObject.NULL.equals(response)) {
                JSONObject data = response.optJSONObject("data");
                if (!JSONObject.NULL.equals(data)) {
                    this.message = new ProductList();
                    // status is fixed at 1 here, whereas SocialMessageRequest sets 0 on the same
                    // model type.
                    this.message.status = 1;
                    this.message.subTitle = data.optString("content");
                    this.message.titleText = data.optString("image_url");
                }
            }
        }
    }
}
